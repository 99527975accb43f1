/*
 * Binds a quick-scan screen with a RelativeLayout root: close and shutter buttons, a title and a
 * detection guide as EightTextViews, a RegionDisplayView and a bottom bar. inflate creates the
 * layout with no parent and passes it to bind. bind resolves the six child views by id.
 */
package net.dorviria.component.upload_card.databinding;

import android.view.LayoutInflater;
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
  public final RegionDisplayView regionView;

  @NonNull
  public final EightTextView detectGuideText;

  @NonNull
  public final ImageButton shutterButton;

  @NonNull
  public final EightTextView titleText;

  /**
   * bind supplies arguments in this parameter order, which differs from the field order, so keep
   * the two in step.
   */
  public FragmentQuickScanBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton closeButton, @NonNull EightTextView titleText,
      @NonNull RegionDisplayView regionView, @NonNull RelativeLayout bottomBar,
      @NonNull ImageButton shutterButton, @NonNull EightTextView detectGuideText) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.closeButton = closeButton;
    this.regionView = regionView;
    this.detectGuideText = detectGuideText;
    this.shutterButton = shutterButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickScanBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(net.dorviria.R.layout.fragment_quick_scan, null, false));
  }

  @NonNull
  public static FragmentQuickScanBinding bind(@NonNull View root) {
    // The two EightTextView parameters sit at different positions, so swapping the titleText and
    // detect_guide_text lookups would compile but fill the wrong fields. A missing id leaves its
    // field null.
    return new FragmentQuickScanBinding((RelativeLayout) root,
        root.findViewById(net.dorviria.R.id.closeButton), root.findViewById(net.dorviria.R.id.titleText),
        root.findViewById(net.dorviria.R.id.region_view), root.findViewById(net.dorviria.R.id.bottomBar),
        root.findViewById(net.dorviria.R.id.shutter_button), root.findViewById(net.dorviria.R.id.detect_guide_text));
  }
}
