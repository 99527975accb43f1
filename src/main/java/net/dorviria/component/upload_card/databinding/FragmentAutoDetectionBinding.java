/*
 * Binds the auto-detection capture screen: a RelativeLayout root holding shutter, close, flash and
 * capture-mode buttons, a mode-switch message view, a navigation row with three images, a
 * RegionDisplayView and a status TextView. inflate creates the layout without a parent and hands
 * it to bind. bind looks up each child by id and passes it to the constructor.
 */
package net.dorviria.component.upload_card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dorviria.component.upload_card.ui.capture.RegionDisplayView;
import net.dorviria.component.upload_card.ui.capture.profileCard.ChangeCaptureModeMessageView;

public final class FragmentAutoDetectionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton shutterButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton flashButton;

  @NonNull
  public final ImageButton changeCaptureModeButton;

  @NonNull
  public final ChangeCaptureModeMessageView modeSwitchMessage;

  @NonNull
  public final LinearLayout captureNaviView;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final ImageView middleImage;

  @NonNull
  public final RegionDisplayView regionView;

  @NonNull
  public final TextView captureMessage;

  @NonNull
  public final ImageView topImage;

  /**
   * Parameter order differs from field order and, in places, from the field names. bind depends on
   * this exact order, so any added or reordered parameter must be changed there too.
   */
  public FragmentAutoDetectionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView captureMessage, @NonNull LinearLayout captureNaviView,
      @NonNull ImageView bottomImage, @NonNull ImageView middleImage,
      @NonNull ImageView topImage, @NonNull ChangeCaptureModeMessageView modeSwitchMessage,
      @NonNull RegionDisplayView regionView, @NonNull ImageButton shutterButton,
      @NonNull ImageButton closeButton, @NonNull ImageButton flashButton,
      @NonNull ImageButton changeCaptureModeButton) {
    this.rootView = rootView;
    this.shutterButton = shutterButton;
    this.closeButton = closeButton;
    this.flashButton = flashButton;
    this.changeCaptureModeButton = changeCaptureModeButton;
    this.modeSwitchMessage = modeSwitchMessage;
    this.captureNaviView = captureNaviView;
    this.bottomImage = bottomImage;
    this.middleImage = middleImage;
    this.regionView = regionView;
    this.captureMessage = captureMessage;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAutoDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null, the root gets no container-derived layout params, and the caller
    // attaches getRoot() itself.
    return bind(inflater.inflate(net.dorviria.R.layout.fragment_auto_detection, null, false));
  }

  @NonNull
  public static FragmentAutoDetectionBinding bind(@NonNull View root) {
    // Ids do not all match field names: statusText fills captureMessage, contentLayout fills
    // captureNaviView and capture_button fills shutterButton. Each findViewById is inferred to its
    // parameter's type, so a view of another class throws ClassCastException. An absent id is
    // stored as null.
    return new FragmentAutoDetectionBinding((RelativeLayout) root,
        root.findViewById(net.dorviria.R.id.statusText), root.findViewById(net.dorviria.R.id.contentLayout),
        root.findViewById(net.dorviria.R.id.bottom_image), root.findViewById(net.dorviria.R.id.middle_image),
        root.findViewById(net.dorviria.R.id.top_image), root.findViewById(net.dorviria.R.id.mode_switch_message),
        root.findViewById(net.dorviria.R.id.region_view), root.findViewById(net.dorviria.R.id.capture_button),
        root.findViewById(net.dorviria.R.id.closeButton), root.findViewById(net.dorviria.R.id.flashButton),
        root.findViewById(net.dorviria.R.id.changeCaptureModeButton));
  }
}
