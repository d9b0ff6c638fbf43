/*
 * Gives typed access to the kt_languageset layout, whose only captured piece is the included title
 * bar. It creates the binding by inflating the layout or binding an inflated root. Each
 * non-deprecated overload passes DataBindingUtil's default component to a deprecated twin, which
 * hands R.layout.kt_languageset to the library so it builds the concrete binding.
 */
package com.example.integrationproject.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.integrationproject.R;

/**
 * Base binding for the kt_languageset layout, the language setting screen: its title bar. The
 * fields hold the views captured when the layout is bound.
 */
public abstract class KtLanguagesetBinding extends ViewDataBinding {
  @NonNull
  public final TitlberBinding titleBar;

  /**
   * The subclass supplies titleBar from its include slot and 0 for _localFieldCount.
   */
  protected KtLanguagesetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitlberBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  @NonNull
  public static KtLanguagesetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KtLanguagesetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KtLanguagesetBinding>inflateInternal(inflater, R.layout.kt_languageset, root, attachToRoot, component);
  }

  @NonNull
  public static KtLanguagesetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KtLanguagesetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view itself.
    return ViewDataBinding.<KtLanguagesetBinding>inflateInternal(inflater, R.layout.kt_languageset, null, false, component);
  }

  public static KtLanguagesetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KtLanguagesetBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated kt_languageset layout, matching the id passed
    // here.
    return (KtLanguagesetBinding)bind(component, view, R.layout.kt_languageset);
  }
}
