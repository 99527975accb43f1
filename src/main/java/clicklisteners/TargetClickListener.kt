/*
 * Routes a click to the host given at construction, casting it from DisposableContainer to the
 * screen or binder that kind names, so a host of another type throws ClassCastException. Kinds 0
 * to 3 are matched exactly, and every other kind reaches the career-date branch, the only one that
 * passes on the clicked view.
 */
package clicklisteners

import android.view.View
import app.cardimage.UrlOpener
import app.profile.form.ProfileFormBinder
import net.dorviria.R
import app.rx.zip.DisposableContainer
import net.dorviria.common.ui.dialogs.SendCardVerificationMailFragment
import net.dorviria.component.main.ui.main.welrerioVirtualCard.WelrerioVirtualCardReceivedActivity
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsSecondCurrentFragment

 class TargetClickListener(val host: DisposableContainer, val kind: Int) : View.OnClickListener {

    // kind selects which host handles the click
    override fun onClick(v: View) {
        when (kind) {
            0 -> (host as WelrerioVirtualCardReceivedActivity).run {
                actionLogger.logIndex(142002003)
                close()
            }
            1 -> (host as EditCardInfoActivity).onClickReverse()
            2 -> (host as SendCardVerificationMailFragment).run {
                UrlOpener.openUrl(requireContext(), getString(R.string.url_verification_email))
            }
            3 -> {
                val binder = host as ProfileFormBinder
                // When the subject's current value is null or getOrNull yields null,
                // DEFAULT_BIRTHDAY is sent instead, so the callback always gets a date.
                binder.onDateSelected.invoke(binder.birthdaySubject.value?.getOrNull() ?: ProfileFormBinder.DEFAULT_BIRTHDAY)
            }
            else -> {
                (host as UploadProfileCardSettingsSecondCurrentFragment).openCareerDateSettings(v)
            }
        }
    }
}
