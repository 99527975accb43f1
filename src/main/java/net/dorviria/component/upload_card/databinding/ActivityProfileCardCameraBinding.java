/*
 * Wraps a layout whose root ConstraintLayout contains a CameraX PreviewView and an overlay
 * ConstraintLayout. The binding is made either by inflating that layout or by binding a root that
 * is already inflated.
 */
package net.dorviria.component.upload_card.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityProfileCardCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PreviewView cameraPreview;

  @NonNull
  public final ConstraintLayout overlayLayout;

  public ActivityProfileCardCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull PreviewView cameraPreview, @NonNull ConstraintLayout overlayLayout) {
    this.rootView = rootView;
    this.cameraPreview = cameraPreview;
    this.overlayLayout = overlayLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileCardCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, layout_ attributes on the XML root are not turned into layout params,
    // and the root stays detached until the caller adds it.
    return bind(inflater.inflate(net.dorviria.R.layout.activity_profile_card_camera, null, false));
  }

  @NonNull
  public static ActivityProfileCardCameraBinding bind(@NonNull View root) {
    // The lookups are passed in constructor order, preview and then overlay; an id missing from
    // the layout yields null.
    return new ActivityProfileCardCameraBinding((ConstraintLayout) root,
        root.findViewById(net.dorviria.R.id.camera_preview), root.findViewById(net.dorviria.R.id.overlay_layout));
  }
}
