/*
 * Binds the friend-select row to its root layout and two text views. The bind method finds them by
 * id without any null check.
 */
package net.dorviria.component.upload_card.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.dorviria.R;

/**
 * The row that opens the friend select: its label and the count of friends to notify.
 */
public final class PartUploadProfileCardSettingsSecondCurrentSelectMailAddressBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addressCount;

  @NonNull
  public final TextView selectAddressLabel;

  public PartUploadProfileCardSettingsSecondCurrentSelectMailAddressBinding(
      @NonNull ConstraintLayout rootView, @NonNull TextView mailAddress,
      @NonNull TextView mailAddressLabel) {
    this.rootView = rootView;
    this.addressCount = mailAddress;
    this.selectAddressLabel = mailAddressLabel;
  }

  @NonNull
  public static PartUploadProfileCardSettingsSecondCurrentSelectMailAddressBinding bind(@NonNull View rootView) {
    // The mail_address view becomes addressCount, and mail_address_label becomes
    // selectAddressLabel.
    return new PartUploadProfileCardSettingsSecondCurrentSelectMailAddressBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.mail_address), rootView.findViewById(R.id.mail_address_label));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
