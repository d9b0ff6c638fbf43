/*
 * Holds typed references to the kt_album views and builds them either by inflating the layout,
 * with or without a parent, or by binding an existing root view. Every non-deprecated method fills
 * in the default component from DataBindingUtil. It then routes to a deprecated overload that
 * passes R.layout.kt_album, from which the library selects and constructs the matching concrete
 * binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.example.integrationproject.R;

/**
 * Base binding for the kt_album layout, the album: the title bar, the photo list and the share and
 * delete buttons. The fields hold the views captured when the layout is bound.
 */
public abstract class KtAlbumBinding extends ViewDataBinding {
  @NonNull
  public final TextView bottomShare;

  @NonNull
  public final TextView buttonDelete;

  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final TitlberBinding title;

  /**
   * Field values arrive from the concrete subclass in the order of this parameter list, which is
   * not the order of its slots.
   */
  protected KtAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomShare, TextView buttonDelete, RecyclerView photoList, TitlberBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomShare = bottomShare;
    this.buttonDelete = buttonDelete;
    this.photoList = photoList;
    this.title = title;
  }

  @NonNull
  public static KtAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KtAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root nothing is attached whatever attachToRoot says, and the returned binding's
    // root is detached.
    return ViewDataBinding.<KtAlbumBinding>inflateInternal(inflater, R.layout.kt_album, root, attachToRoot, component);
  }

  @NonNull
  public static KtAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static KtAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<KtAlbumBinding>inflateInternal(inflater, R.layout.kt_album, null, false, component);
  }

  public static KtAlbumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static KtAlbumBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, so view should be the root of an
    // inflated kt_album layout.
    return (KtAlbumBinding)bind(component, view, R.layout.kt_album);
  }
}
