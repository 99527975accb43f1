package net.dorviria.component.upload_card.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root layout. The icon and the nested part bindings passed to the constructor
 * are not kept.
 */
public final class PartUploadProfileCardSettingsSecondCurrentMailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PartUploadProfileCardSettingsSecondCurrentMailBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView mailIcon,
      @NonNull PartUploadProfileCardSettingsSecondCurrentSelectMailAddressBinding currentSelectMailAddress,
      @NonNull PartUploadProfileCardSettingsSecondCurrentMailSwitchBinding currentMailSwitch) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
