/*
 * Serves as a back-press callback body that ignores the callback it receives and routes every back
 * press to the verify handler's cancel action on the activity's view model.
 */
package app.accountlink

import androidx.activity.OnBackPressedCallback
import net.dorviria.component.main.ui.prinodor.pin.AccountLinkForPcPinInputActivity

/**
 * 戻る操作をキャンセルボタンの押下として扱う
 */
class AccountLinkBackPressHandler(
    private val activity: AccountLinkForPcPinInputActivity,
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        activity.viewModel.value
            .verifyHandler.onCancelButtonClicked()
    }
}
