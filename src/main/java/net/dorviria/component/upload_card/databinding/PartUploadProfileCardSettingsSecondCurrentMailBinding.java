/*
 * Binds the notification mail part and builds the bindings of its two sub-rows as it goes. The
 * bind method finds the mail_icon view and stores it as notificationHelpButton. It then hands the
 * current_select_mail_address and current_mail_switch views to the bind methods of the
 * select-address and switch bindings. Each sub-binding therefore casts its own root to
 * ConstraintLayout, so a child of another type fails inside that nested bind.
 */
package net.dorviria.component.upload_card.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.dorviria.R;

/**
 * The notification mail part: its help icon, the friend select row and the mail switch row.
 */
public final class PartUploadProfileCardSettingsSecondCurrentMailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView notificationHelpButton;

  @NonNull
  public final PartUploadProfileCardSettingsSecondCurrentSelectMailAddressBinding selectAddress;

  @NonNull
  public final PartUploadProfileCardSettingsSecondCurrentMailSwitchBinding switchRow;

  public PartUploadProfileCardSettingsSecondCurrentMailBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView mailIcon,
      @NonNull PartUploadProfileCardSettingsSecondCurrentSelectMailAddressBinding currentSelectMailAddress,
      @NonNull PartUploadProfileCardSettingsSecondCurrentMailSwitchBinding currentMailSwitch) {
    this.rootView = rootView;
    // The view looked up under mail_icon is stored under the help-button name.
    this.notificationHelpButton = mailIcon;
    this.selectAddress = currentSelectMailAddress;
    this.switchRow = currentMailSwitch;
  }

  @NonNull
  public static PartUploadProfileCardSettingsSecondCurrentMailBinding bind(@NonNull View rootView) {
    // Java evaluates the arguments left to right, so the root cast happens before the two nested
    // binds run. The nested binds run in order: select address first, then the switch.
    return new PartUploadProfileCardSettingsSecondCurrentMailBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.mail_icon),
        PartUploadProfileCardSettingsSecondCurrentSelectMailAddressBinding.bind(
            rootView.findViewById(R.id.current_select_mail_address)),
        PartUploadProfileCardSettingsSecondCurrentMailSwitchBinding.bind(
            rootView.findViewById(R.id.current_mail_switch)));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
