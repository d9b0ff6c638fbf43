/*
 * Gives typed access to kt_showvideo, of which only the included title bar is captured, and builds
 * the binding by inflation or from an inflated root. The plain overloads fill in DataBindingUtil's
 * default component and call deprecated twins. Those pass R.layout.kt_showvideo to the library,
 * which constructs the matching concrete binding.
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
 * Base binding for the kt_showvideo layout, the video preview: its title bar. The fields hold the
 * views captured when the layout is bound.
 */
public abstract class KtShowvideoBinding extends ViewDataBinding {
  @NonNull
  public final TitlberBinding title;

  /**
   * title comes from the subclass's include slot and _localFieldCount is 0 there.
   */
  protected KtShowvideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitlberBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  @NonNull
  public static KtShowvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KtShowvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<KtShowvideoBinding>inflateInternal(inflater, R.layout.kt_showvideo, root, attachToRoot, component);
  }

  @NonNull
  public static KtShowvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KtShowvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached; the caller adds the root view itself.
    return ViewDataBinding.<KtShowvideoBinding>inflateInternal(inflater, R.layout.kt_showvideo, null, false, component);
  }

  public static KtShowvideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KtShowvideoBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated kt_showvideo layout, the id the binding is built for.
    return (KtShowvideoBinding)bind(component, view, R.layout.kt_showvideo);
  }
}
