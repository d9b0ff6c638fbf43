/*
 * Declares the typed binding for kt_stroke_style_selectio, with the list and the included title
 * bar's binding as final fields, and static factories that either inflate the layout or bind a
 * view already inflated from it. Every factory ends in the data binding library's inflateInternal
 * or bind with this layout's id, which picks the generated implementation. The overloads without a
 * component pass DataBindingUtil's default one.
 */
package com.example.integrationproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.integrationproject.R;

/**
 * Base binding for the kt_stroke_style_selectio layout, the reticle style selection: the title bar
 * and the style list. The fields hold the views captured when the layout is bound.
 */
public abstract class KtStrokeStyleSelectioBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView languageSet;

  @NonNull
  public final TitlberBinding titleBar;

  /**
   * Called only by the generated implementation, which passes the views it looked up.
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected KtStrokeStyleSelectioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView languageSet, TitlberBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageSet = languageSet;
    this.titleBar = titleBar;
  }

  @NonNull
  public static KtStrokeStyleSelectioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KtStrokeStyleSelectioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KtStrokeStyleSelectioBinding>inflateInternal(inflater, R.layout.kt_stroke_style_selectio, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the caller adds binding.getRoot() to a
   * container itself.
   */
  @NonNull
  public static KtStrokeStyleSelectioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KtStrokeStyleSelectioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KtStrokeStyleSelectioBinding>inflateInternal(inflater, R.layout.kt_stroke_style_selectio, null, false, component);
  }

  /**
   * view is expected to be the root of this layout, whose id is passed on for the lookup.
   */
  public static KtStrokeStyleSelectioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KtStrokeStyleSelectioBinding bind(@NonNull View view, @Nullable Object component) {
    return (KtStrokeStyleSelectioBinding)bind(component, view, R.layout.kt_stroke_style_selectio);
  }
}
