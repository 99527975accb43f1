/*
 * Handles the confirmation of an alert dialog on the TalmeRel settings screen by updating flags on
 * the wrapper's view model, chosen by which alert was shown.
 */
package talmerel

import net.dorviria.component.myPage.ui.settings.talmerel.DialogType
import net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelWrapper

class AlertDialogAction(
    private val wrapper: TalmeRelWrapper,
    private val dialogType: DialogType
) : () -> Unit {
    override fun invoke() {
        // dialogType must be a DialogType.Alert, or this cast throws before any state changes.
        val dialogType = dialogType as DialogType.Alert
        val viewModel = wrapper.viewModel
        when (dialogType) {
            DialogType.Alert.WRITE_ERROR -> {
                viewModel.writeState.value = WriteState.INITIAL
            }
            // Here all four error alerts, NFC_DISABLED_ERROR included, only mark the error dismissed.
            DialogType.Alert.UNAUTHORIZED_ERROR, DialogType.Alert.CONNECTION_ERROR,
            DialogType.Alert.UNSUPPORTED_DEVICE_ERROR, DialogType.Alert.NFC_DISABLED_ERROR -> {
                viewModel.isErrorDismissed.value = true
            }
        }
    }
}
