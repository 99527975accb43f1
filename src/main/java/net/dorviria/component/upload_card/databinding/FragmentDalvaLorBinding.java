/*
 * Holds the views of a RelativeLayout-rooted capture screen. These are a camera container, an
 * overlay, shutter, close and next buttons, counter, label, info and finish texts, a frame image,
 * a preview image, focus and navigation images, an autofocus tap area and a single/double
 * shot-mode switch. Only bind is offered, so the root must already be inflated. bind fills the
 * twenty constructor arguments after the root by looking each one up by id.
 */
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
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final ImageButton shutterButton;

  @NonNull
  public final TextView dalvaLorTextCountAndMode;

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

  /**
   * Declared as an ImageView although named as a button; bind fills it from the preview_image id.
   */
  @NonNull
  public final ImageView previewButton;

  @NonNull
  public final TextView secondText;

  /**
   * Typed as a plain View, as are anchorShotModeTextLeft and autoFocusTapArea, so these lookups
   * accept any view class the layout uses.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final View anchorShotModeTextLeft;

  @NonNull
  public final View autoFocusTapArea;

  @NonNull
  public final TextView finishText;

  @NonNull
  public final ImageView focusImage;

  @NonNull
  public final ImageView navigationImageView;

  @NonNull
  public final ConstraintLayout shotModeLayout;

  @NonNull
  public final TextView shotModeTextSingleShot;

  @NonNull
  public final TextView shotModeTextDoubleShot;

  /**
   * bind passes arguments by position in this parameter order, not in the field order above. Keep
   * both in step when views are added or moved.
   */
  public FragmentDalvaLorBinding(@NonNull RelativeLayout rootView,
      @NonNull View overlayView, @NonNull ConstraintLayout cameraContainer,
      @NonNull ImageButton closeButton, @NonNull TextView dalvaLorTextCountAndMode,
      @NonNull ImageView frameImage, @NonNull ImageView previewButton,
      @NonNull ImageButton shutterButton, @NonNull TextView labelText,
      @NonNull ConstraintLayout infoLayout, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull ImageButton nextButton,
      @NonNull View anchorShotModeTextLeft, @NonNull View autoFocusTapArea,
      @NonNull TextView finishText, @NonNull ImageView focusImage,
      @NonNull ImageView navigationImageView, @NonNull ConstraintLayout shotModeLayout,
      @NonNull TextView shotModeTextSingleShot, @NonNull TextView shotModeTextDoubleShot) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.cameraContainer = cameraContainer;
    this.shutterButton = shutterButton;
    this.dalvaLorTextCountAndMode = dalvaLorTextCountAndMode;
    this.infoLayout = infoLayout;
    this.labelText = labelText;
    this.firstText = firstText;
    this.nextButton = nextButton;
    this.frameImage = frameImage;
    this.previewButton = previewButton;
    this.secondText = secondText;
    this.overlayView = overlayView;
    this.anchorShotModeTextLeft = anchorShotModeTextLeft;
    this.autoFocusTapArea = autoFocusTapArea;
    this.finishText = finishText;
    this.focusImage = focusImage;
    this.navigationImageView = navigationImageView;
    this.shotModeLayout = shotModeLayout;
    this.shotModeTextSingleShot = shotModeTextSingleShot;
    this.shotModeTextDoubleShot = shotModeTextDoubleShot;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /** Binds fragment_sequential_scan, the layout the scanning fragment inflates. */
  @NonNull
  public static FragmentDalvaLorBinding bind(@NonNull View root) {
    // Several ids differ from the field they fill: back_button goes to closeButton, counter_text
    // to dalvaLorTextCountAndMode, preview_image to previewButton, capture_button to shutterButton
    // and navigation_image to navigationImageView. left_shot_mode_text and right_shot_mode_text go
    // to the single-shot and double-shot texts. The cast throws ClassCastException for a root that
    // is not a RelativeLayout, and a missing id leaves its field null.
    return new FragmentDalvaLorBinding((RelativeLayout) root,
        root.findViewById(net.dorviria.R.id.overlay_view), root.findViewById(net.dorviria.R.id.camera_container),
        root.findViewById(net.dorviria.R.id.back_button), root.findViewById(net.dorviria.R.id.counter_text),
        root.findViewById(net.dorviria.R.id.frame_image), root.findViewById(net.dorviria.R.id.preview_image),
        root.findViewById(net.dorviria.R.id.capture_button), root.findViewById(net.dorviria.R.id.label_text),
        root.findViewById(net.dorviria.R.id.info_layout), root.findViewById(net.dorviria.R.id.first_text),
        root.findViewById(net.dorviria.R.id.second_text), root.findViewById(net.dorviria.R.id.nextButton),
        root.findViewById(net.dorviria.R.id.anchor_shot_mode_text_left), root.findViewById(net.dorviria.R.id.auto_focus_tap_area),
        root.findViewById(net.dorviria.R.id.finish_text), root.findViewById(net.dorviria.R.id.focusImage),
        root.findViewById(net.dorviria.R.id.navigation_image), root.findViewById(net.dorviria.R.id.shot_mode_layout),
        root.findViewById(net.dorviria.R.id.left_shot_mode_text), root.findViewById(net.dorviria.R.id.right_shot_mode_text));
  }
}
