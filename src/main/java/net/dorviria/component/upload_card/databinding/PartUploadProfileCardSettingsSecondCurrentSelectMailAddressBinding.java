package net.dorviria.component.upload_card.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root layout. The address and label views passed in are not kept.
 */
public final class PartUploadProfileCardSettingsSecondCurrentSelectMailAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public PartUploadProfileCardSettingsSecondCurrentSelectMailAddressBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView mailAddress,
      @NonNull TextView mailAddressLabel) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
