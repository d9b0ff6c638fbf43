/*
 * Binds the activity_test_video_player layout to typed fields: a LinearLayout root, three Buttons
 * and a VideoPlayer. Callers either inflate the layout, optionally attaching it to a parent, or
 * bind a view that is already inflated. Both paths end in bind, which looks up each child by id in
 * a fixed order and calls the private constructor only after all four are found. The instance just
 * holds those references and returns the root from getRoot.
 */
package com.zalrania.outdoor.wifiapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalrania.outdoor.wifiapp.R;
import com.obrotro.xinfrared.wifi_app.VideoPlayer;

public final class ActivityTestVideoPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button startRecord;

  @NonNull
  public final Button stopRecord;

  @NonNull
  public final Button takePicture;

  @NonNull
  public final VideoPlayer video;

  private ActivityTestVideoPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull Button startRecord, @NonNull Button stopRecord, @NonNull Button takePicture,
      @NonNull VideoPlayer video) {
    this.rootView = rootView;
    this.startRecord = startRecord;
    this.stopRecord = stopRecord;
    this.takePicture = takePicture;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root take the parent's layout params without being
    // attached; it is attached by hand only when asked.
    View root = inflater.inflate(R.layout.activity_test_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestVideoPlayerBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    // Any child that is not found breaks out of this block to the exception; only a lookup that
    // finds all four reaches the return.
    missingId: {
      id = R.id.start_record;
      Button startRecord = ViewBindings.findChildViewById(rootView, id);
      if (startRecord == null) {
        break missingId;
      }

      id = R.id.stop_record;
      Button stopRecord = ViewBindings.findChildViewById(rootView, id);
      if (stopRecord == null) {
        break missingId;
      }

      id = R.id.takePicture;
      Button takePicture = ViewBindings.findChildViewById(rootView, id);
      if (takePicture == null) {
        break missingId;
      }

      id = R.id.video;
      VideoPlayer video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout.
      return new ActivityTestVideoPlayerBinding((LinearLayout) rootView, startRecord, stopRecord,
          takePicture, video);
    }
    // getResourceName turns the numeric id into its resource name, so a missing stop_record view
    // produces a message that names stop_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
