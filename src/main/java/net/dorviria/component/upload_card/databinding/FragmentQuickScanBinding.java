package net.dorviria.component.upload_card.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import net.dorviria.common.ui.views.EightTextView;
import net.dorviria.component.upload_card.ui.capture.RegionDisplayView;

public final class FragmentQuickScanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RegionDisplayView regionDisplay;

  @NonNull
  public final ImageButton shutterButton;

  @NonNull
  public final EightTextView titleText;

  /**
   * Order here differs from the fields. closeButton and shutterButton are both ImageButton, and
   * rootView and bottomBar are both RelativeLayout, so a swapped pair compiles but binds the wrong
   * view.
   */
  public FragmentQuickScanBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton closeButton, @NonNull EightTextView titleText,
      @NonNull RegionDisplayView regionDisplay, @NonNull RelativeLayout bottomBar,
      @NonNull ImageButton shutterButton) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.closeButton = closeButton;
    this.regionDisplay = regionDisplay;
    this.shutterButton = shutterButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
