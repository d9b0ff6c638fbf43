/*
 * Declares the typed binding for the titlber layout, holding its back, title and right-hand text
 * views as final fields. The static factories either inflate the layout, optionally into a parent,
 * or wrap a view already inflated from it. All of them end in the data binding library's
 * inflateInternal or bind with R.layout.titlber, and the overloads without a component use
 * DataBindingUtil's default one.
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

/**
 * Base binding for the titlber layout, the title bar that the screens include: back, title text
 * and a right-hand view. The fields hold the views captured when the layout is bound.
 */
public abstract class TitlberBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleBack;

  @NonNull
  public final TextView titleContent;

  @NonNull
  public final TextView titleRight;

  /**
   * Called by the generated implementation with the views it found by id; the fields are assigned
   * once and never change.
   */
  protected TitlberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleBack, TextView titleContent, TextView titleRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBack = titleBack;
    this.titleContent = titleContent;
    this.titleRight = titleRight;
  }

  @NonNull
  public static TitlberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitlberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitlberBinding>inflateInternal(inflater, R.layout.titlber, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller places binding.getRoot() in its
   * container.
   */
  @NonNull
  public static TitlberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitlberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TitlberBinding>inflateInternal(inflater, R.layout.titlber, null, false, component);
  }

  /**
   * view should be the root of a titlber layout.
   */
  public static TitlberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitlberBinding bind(@NonNull View view, @Nullable Object component) {
    return (TitlberBinding)bind(component, view, R.layout.titlber);
  }
}
