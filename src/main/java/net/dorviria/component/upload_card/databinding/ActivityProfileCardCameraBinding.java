package net.dorviria.component.upload_card.databinding;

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

  /**
   * rootView and overlayLayout are both ConstraintLayout, so swapping them compiles silently.
   * getRoot returns whichever came first.
   */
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

}
