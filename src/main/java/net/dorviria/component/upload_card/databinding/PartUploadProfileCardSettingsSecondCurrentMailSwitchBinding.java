/*
 * Binds the mail switch row: its ConstraintLayout root and the Switch found under mail_switch. The
 * bind method performs no null check on the lookup.
 */
package net.dorviria.component.upload_card.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.dorviria.R;

/**
 * The root layout and the notification mail switch.
 */
public final class PartUploadProfileCardSettingsSecondCurrentMailSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Switch mailSwitch;

  public PartUploadProfileCardSettingsSecondCurrentMailSwitchBinding(
      @NonNull ConstraintLayout rootView, @NonNull Switch mailSwitch) {
    this.rootView = rootView;
    this.mailSwitch = mailSwitch;
  }

  /**
   * Takes the root as this row's layout, which CurrentMailBinding reaches through the
   * current_mail_switch view.
   */
  @NonNull
  public static PartUploadProfileCardSettingsSecondCurrentMailSwitchBinding bind(@NonNull View rootView) {
    return new PartUploadProfileCardSettingsSecondCurrentMailSwitchBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.mail_switch));
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
