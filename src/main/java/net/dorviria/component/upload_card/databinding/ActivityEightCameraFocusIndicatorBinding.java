/*
 * Binds a LinearLayout root after confirming that the focus indicator ImageView exists beneath it;
 * the binding keeps only the root.
 */
package net.dorviria.component.upload_card.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.dorviria.R;

public final class ActivityEightCameraFocusIndicatorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityEightCameraFocusIndicatorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEightCameraFocusIndicatorBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the given root is not a LinearLayout.
    LinearLayout layout = (LinearLayout) rootView;
    ImageView focusIndicatorView =
        ViewBindings.findChildViewById(rootView, R.id.activity_eight_camera_focus_indicator_view);
    // A missing indicator fails at once with a NullPointerException naming the resource id, even
    // though the found view is not kept afterwards.
    if (focusIndicatorView == null) {
      String resourceName =
          rootView.getResources().getResourceName(R.id.activity_eight_camera_focus_indicator_view);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    return new ActivityEightCameraFocusIndicatorBinding(layout);
  }
}
