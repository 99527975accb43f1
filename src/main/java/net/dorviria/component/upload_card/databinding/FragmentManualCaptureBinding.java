/*
 * Holds the views of a manual capture screen rooted in a RelativeLayout. These are a camera
 * container, a bottom bar and control panel, grid and level images, and shutter, flash, switch,
 * close and capture-mode controls. There are also a preview image, hint and title texts, a focus
 * indicator with its tap area, a navigation image and a single/double shot-mode switch. inflate
 * builds the layout, attaches it if asked, and delegates to bind. bind resolves all nineteen views
 * below the root by id and passes them by position to the constructor.
 */
package net.dorviria.component.upload_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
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
  public final ImageView previewButton;

  @NonNull
  public final ImageView focusImage;

  @NonNull
  public final View autoFocusTapArea;

  @NonNull
  public final ImageView navigationImageView;

  /**
   * Typed as View rather than a button class, so whatever view carries this id in the layout is
   * accepted.
   */
  @NonNull
  public final View changeCaptureModeButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ConstraintLayout shotModeLayout;

  @NonNull
  public final TextView shotModeTextSingleShot;

  @NonNull
  public final TextView shotModeTextDoubleShot;

  @NonNull
  public final ImageButton shutterButton;

  @NonNull
  public final ImageButton switchButton;

  @NonNull
  public final TextView titleText;

  /**
   * bind relies on this argument order, which differs from the field order. Swapping two
   * parameters of the same type, such as the ImageButtons flashButton and shutterButton, would
   * still compile but bind the wrong views.
   */
  public FragmentManualCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout cameraContainer, @NonNull ImageView gridImage,
      @NonNull ImageButton flashButton, @NonNull ImageView levelImage,
      @NonNull ImageView previewButton, @NonNull ImageButton shutterButton,
      @NonNull RelativeLayout bottomBar, @NonNull ConstraintLayout controlPanel,
      @NonNull TextView hintText, @NonNull TextView titleText,
      @NonNull ImageButton switchButton, @NonNull ImageView focusImage,
      @NonNull View autoFocusTapArea, @NonNull ImageView navigationImageView,
      @NonNull View changeCaptureModeButton, @NonNull ImageButton closeButton,
      @NonNull ConstraintLayout shotModeLayout, @NonNull TextView shotModeTextSingleShot,
      @NonNull TextView shotModeTextDoubleShot) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.cameraContainer = cameraContainer;
    this.controlPanel = controlPanel;
    this.flashButton = flashButton;
    this.gridImage = gridImage;
    this.hintText = hintText;
    this.levelImage = levelImage;
    this.previewButton = previewButton;
    this.focusImage = focusImage;
    this.autoFocusTapArea = autoFocusTapArea;
    this.navigationImageView = navigationImageView;
    this.changeCaptureModeButton = changeCaptureModeButton;
    this.closeButton = closeButton;
    this.shotModeLayout = shotModeLayout;
    this.shotModeTextSingleShot = shotModeTextSingleShot;
    this.shotModeTextDoubleShot = shotModeTextDoubleShot;
    this.shutterButton = shutterButton;
    this.switchButton = switchButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManualCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the root's layout params are built for that
    // parent without attaching it; addView attaches it only on request. When attachToParent is
    // true the parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(net.dorviria.R.layout.fragment_manual_capture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManualCaptureBinding bind(@NonNull View root) {
    // Ids and fields do not always share a name: guide_image fills navigationImageView,
    // preview_image fills previewButton and shutter_button fills shutterButton.
    // left_shot_mode_text and right_shot_mode_text fill the single-shot and double-shot texts. An
    // id absent from the layout leaves its field null, and a view of the wrong class throws
    // ClassCastException.
    return new FragmentManualCaptureBinding((RelativeLayout) root,
        root.findViewById(net.dorviria.R.id.camera_container), root.findViewById(net.dorviria.R.id.grid_image),
        root.findViewById(net.dorviria.R.id.flashButton), root.findViewById(net.dorviria.R.id.level_image),
        root.findViewById(net.dorviria.R.id.preview_image), root.findViewById(net.dorviria.R.id.shutter_button),
        root.findViewById(net.dorviria.R.id.bottomBar), root.findViewById(net.dorviria.R.id.control_panel),
        root.findViewById(net.dorviria.R.id.hint_text), root.findViewById(net.dorviria.R.id.titleText),
        root.findViewById(net.dorviria.R.id.switch_button), root.findViewById(net.dorviria.R.id.focusImage),
        root.findViewById(net.dorviria.R.id.auto_focus_tap_area), root.findViewById(net.dorviria.R.id.guide_image),
        root.findViewById(net.dorviria.R.id.changeCaptureModeButton), root.findViewById(net.dorviria.R.id.closeButton),
        root.findViewById(net.dorviria.R.id.shot_mode_layout), root.findViewById(net.dorviria.R.id.left_shot_mode_text),
        root.findViewById(net.dorviria.R.id.right_shot_mode_text));
  }
}
