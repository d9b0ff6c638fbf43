/*
 * Holds typed references to the views of the kt_about layout and offers static ways to obtain
 * them, either by inflating that layout or by attaching to a view already inflated from it. Every
 * inflate overload ends in inflateInternal with R.layout.kt_about, and every bind overload
 * resolves the binding for that same layout id. The fields are set once, in the constructor, by
 * the concrete subclass.
 */
package com.example.integrationproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.integrationproject.R;

public abstract class KtAboutBinding extends ViewDataBinding {
  @NonNull
  public final Button btPravicy;

  /**
   * A binding for the nested title layout rather than a plain view, so its views are reached
   * through its own fields.
   */
  @NonNull
  public final TitlberBinding title;

  @NonNull
  public final TextView tvHardwareinfo;

  @NonNull
  public final TextView tvHardwareversion;

  @NonNull
  public final TextView tvProblemcontent;

  @NonNull
  public final TextView tvProductname;

  @NonNull
  public final TextView tvProductsn;

  @NonNull
  public final TextView tvSoftversion;

  /**
   * Called with views already found. _localFieldCount is passed to ViewDataBinding unchanged.
   */
  protected KtAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btPravicy, TitlberBinding title, TextView tvHardwareinfo, TextView tvHardwareversion,
      TextView tvProblemcontent, TextView tvProductname, TextView tvProductsn,
      TextView tvSoftversion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPravicy = btPravicy;
    this.title = title;
    this.tvHardwareinfo = tvHardwareinfo;
    this.tvHardwareversion = tvHardwareversion;
    this.tvProblemcontent = tvProblemcontent;
    this.tvProductname = tvProductname;
    this.tvProductsn = tvProductsn;
    this.tvSoftversion = tvSoftversion;
  }

  @NonNull
  public static KtAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KtAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<KtAboutBinding>inflateInternal(inflater, R.layout.kt_about, root, attachToRoot, component);
  }

  @NonNull
  public static KtAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KtAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<KtAboutBinding>inflateInternal(inflater, R.layout.kt_about, null, false, component);
  }

  public static KtAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KtAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding tied to the kt_about layout id, cast to this type.
    return (KtAboutBinding)bind(component, view, R.layout.kt_about);
  }
}
