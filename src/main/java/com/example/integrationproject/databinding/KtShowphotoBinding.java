/*
 * Exposes the kt_showphoto views, ten plain views plus the included title bar, as typed fields. It
 * builds them by inflating the layout or binding an inflated root. The non-deprecated overloads
 * add DataBindingUtil's default component and delegate to deprecated ones, which give
 * R.layout.kt_showphoto to the library so it can construct the concrete binding and fill these
 * fields.
 */
package com.example.integrationproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.integrationproject.R;

/**
 * Base binding for the kt_showphoto layout, the photo preview: the title bar, the photo and the AI
 * scan views. The fields hold the views captured when the layout is bound.
 */
public abstract class KtShowphotoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aiScan;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final ImageView largeImage;

  @NonNull
  public final LinearLayout llAiscan;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final TextView scanQuestion;

  @NonNull
  public final TextView scanView;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final TitlberBinding title;

  /**
   * The subclass passes eleven references in this order, which differs from the slot order it
   * reads them from: the title bar sits in slot 1 but comes last.
   */
  protected KtShowphotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aiScan, Button btnSend, EditText etContent, ImageView ivScan,
      ImageView largeImage, LinearLayout llAiscan, LinearLayout llEdit, TextView scanQuestion,
      TextView scanView, TextView textDesc, TitlberBinding title) {
    // _localFieldCount is 0 from the subclass, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.aiScan = aiScan;
    this.btnSend = btnSend;
    this.etContent = etContent;
    this.ivScan = ivScan;
    this.largeImage = largeImage;
    this.llAiscan = llAiscan;
    this.llEdit = llEdit;
    this.scanQuestion = scanQuestion;
    this.scanView = scanView;
    this.textDesc = textDesc;
    this.title = title;
  }

  @NonNull
  public static KtShowphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent supplies layout parameters for the inflated root; with attachToRoot true the root
    // is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KtShowphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KtShowphotoBinding>inflateInternal(inflater, R.layout.kt_showphoto, root, attachToRoot, component);
  }

  @NonNull
  public static KtShowphotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KtShowphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, leaving the caller to add the root view.
    return ViewDataBinding.<KtShowphotoBinding>inflateInternal(inflater, R.layout.kt_showphoto, null, false, component);
  }

  public static KtShowphotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KtShowphotoBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is built for the kt_showphoto layout id, so view should be that layout's
    // inflated root.
    return (KtShowphotoBinding)bind(component, view, R.layout.kt_showphoto);
  }
}
