package net.dorviria.component.upload_card.databinding;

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
  public final ImageButton captureButton;

  @NonNull
  public final ChangeCaptureModeMessageView captureModeMessage;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final ImageView middleImage;

  @NonNull
  public final RegionDisplayView regionDisplay;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView topImage;

  /**
   * Parameters come in a different order from the fields and are matched only by position. The
   * three ImageViews, bottomImage, middleImage and topImage, are adjacent, so any mix-up among
   * them compiles and binds the wrong view. Check each argument against this order, not the field
   * list.
   */
  public FragmentAutoDetectionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView statusText, @NonNull LinearLayout contentLayout,
      @NonNull ImageView bottomImage, @NonNull ImageView middleImage,
      @NonNull ImageView topImage, @NonNull ChangeCaptureModeMessageView captureModeMessage,
      @NonNull RegionDisplayView regionDisplay, @NonNull ImageButton captureButton) {
    this.rootView = rootView;
    this.captureButton = captureButton;
    this.captureModeMessage = captureModeMessage;
    this.contentLayout = contentLayout;
    this.bottomImage = bottomImage;
    this.middleImage = middleImage;
    this.regionDisplay = regionDisplay;
    this.statusText = statusText;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
