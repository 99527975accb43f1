package clicklisteners

import android.view.View
import app.profile.form.ProfileFormBinder
import app.rx.zip.DisposableContainer
import net.dorviria.common.ui.dialogs.SendCardVerificationMailFragment
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedActivity
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondCurrentFragment

 /**
  * The kind value decides which concrete type host must be. A host of the wrong type makes the
  * cast throw a ClassCastException on click, not at construction.
  */
 class TargetClickListener(val host: DisposableContainer, val kind: Int) : View.OnClickListener {

    // kind selects which host handles the click
    override fun onClick(v: View) {
        when (kind) {
            0 -> WelrerioVirtualCardReceivedActivity.onCloseButtonClicked(host as WelrerioVirtualCardReceivedActivity, v)
            1 -> EditCardInfoActivity.handleReverseClick(host as EditCardInfoActivity, v)
            2 -> SendCardVerificationMailFragment.onHelpClicked(host as SendCardVerificationMailFragment, v)
            3 -> {
                val binder = host as ProfileFormBinder
                // If no birthday value is held, DEFAULT_BIRTHDAY is used instead, so
                // onDateSelected always gets a date.
                binder.onDateSelected.invoke(binder.birthdaySubject.value?.getOrNull() ?: ProfileFormBinder.DEFAULT_BIRTHDAY)
            }
            else -> {
                // Any kind other than 0 to 3 reaches this branch, not only 4.
                UploadProfileCardSettingsSecondCurrentFragment.openCareerDateSettings(host as UploadProfileCardSettingsSecondCurrentFragment, v)
            }
        }
    }
}
