package net.dorviria.component.upload_card.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentDalvaLorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final ImageButton captureButton;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final View overlayView;

  /**
   * Thirteen positional arguments in an order unlike the fields. Same-typed groups are easy to mix
   * up without a compile error: the TextViews counterText, labelText, firstText and secondText;
   * the ImageViews frameImage and previewImage; the ImageButtons backButton, captureButton and
   * nextButton; and the ConstraintLayouts cameraContainer and infoLayout.
   */
  public FragmentDalvaLorBinding(@NonNull RelativeLayout rootView,
      @NonNull View overlayView, @NonNull ConstraintLayout cameraContainer,
      @NonNull ImageButton backButton, @NonNull TextView counterText,
      @NonNull ImageView frameImage, @NonNull ImageView previewImage,
      @NonNull ImageButton captureButton, @NonNull TextView labelText,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull ImageButton nextButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.cameraContainer = cameraContainer;
    this.captureButton = captureButton;
    this.counterText = counterText;
    this.infoLayout = infoLayout;
    this.labelText = labelText;
    this.firstText = firstText;
    this.nextButton = nextButton;
    this.frameImage = frameImage;
    this.previewImage = previewImage;
    this.secondText = secondText;
    this.overlayView = overlayView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
