package net.dorviria.component.upload_card.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentManualCaptureBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ConstraintLayout cameraContainer;

  @NonNull
  public final ConstraintLayout controlPanel;

  @NonNull
  public final ImageButton flashButton;

  @NonNull
  public final ImageView gridImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView levelImage;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageButton shutterButton;

  @NonNull
  public final ImageButton switchButton;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are positional and ordered unlike the fields. Several share a type: gridImage,
   * levelImage and previewImage are ImageViews; flashButton, shutterButton and switchButton are
   * ImageButtons; hintText and titleText are TextViews. Swapping two of a type compiles and
   * silently wires the wrong view, so callers must follow this exact order.
   */
  public FragmentManualCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cameraContainer, @NonNull ImageView gridImage,
      @NonNull ImageButton flashButton, @NonNull ImageView levelImage,
      @NonNull ImageView previewImage, @NonNull ImageButton shutterButton,
      @NonNull RelativeLayout bottomBar, @NonNull ConstraintLayout controlPanel,
      @NonNull TextView hintText, @NonNull TextView titleText,
      @NonNull ImageButton switchButton) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.cameraContainer = cameraContainer;
    this.controlPanel = controlPanel;
    this.flashButton = flashButton;
    this.gridImage = gridImage;
    this.hintText = hintText;
    this.levelImage = levelImage;
    this.previewImage = previewImage;
    this.shutterButton = shutterButton;
    this.switchButton = switchButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
