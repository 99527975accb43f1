package net.dorviria.component.upload_card.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root layout. The switch passed in is not kept.
 */
public final class PartUploadProfileCardSettingsSecondCurrentMailSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PartUploadProfileCardSettingsSecondCurrentMailSwitchBinding(
      @NonNull ConstraintLayout rootView, @NonNull Switch mailSwitch) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
