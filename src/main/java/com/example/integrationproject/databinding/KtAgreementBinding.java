/*
 * Exposes the kt_agreement views as typed fields and offers three entry points: inflate into a
 * parent, inflate detached, or bind a view that is already inflated. The plain overloads supply
 * DataBindingUtil's default component and delegate to the deprecated ones. Those hand
 * R.layout.kt_agreement to the library so it can build the concrete binding for that layout.
 */
package com.example.integrationproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.integrationproject.R;
import com.joanzapata.pdfview.PDFView;

/**
 * Base binding for the kt_agreement layout, the user agreement: the title bar, the PDF view and
 * its page counter. The fields hold the views captured when the layout is bound.
 */
public abstract class KtAgreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView pagenum;

  @NonNull
  public final PDFView pdfview;

  @NonNull
  public final TitlberBinding title;

  /**
   * Stores the views the subclass found after handing _localFieldCount, which that subclass sets
   * to 0, to the superclass.
   */
  protected KtAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pagenum, PDFView pdfview, TitlberBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pagenum = pagenum;
    this.pdfview = pdfview;
    this.title = title;
  }

  @NonNull
  public static KtAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KtAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KtAgreementBinding>inflateInternal(inflater, R.layout.kt_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static KtAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KtAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false, so the
    // caller must add the returned root to a container itself.
    return ViewDataBinding.<KtAgreementBinding>inflateInternal(inflater, R.layout.kt_agreement, null, false, component);
  }

  public static KtAgreementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KtAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated kt_agreement layout, since the binding is
    // built for that layout id.
    return (KtAgreementBinding)bind(component, view, R.layout.kt_agreement);
  }
}
