package talmerel

import net.dorviria.component.myPage.ui.settings.talmerel.DialogType
import net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelWrapper

class AlertDialogAction(
    private val wrapper: TalmeRelWrapper,
    private val dialogType: DialogType
) : () -> Unit {
    override fun invoke() {
        // The cast throws if dialogType is not an Alert.
        val dialogType = dialogType as DialogType.Alert
        val viewModel = wrapper.viewModel
        when (dialogType) {
            DialogType.Alert.QuitSetting -> {
                viewModel.writeState.value = WriteState.INITIAL
            }
            // Here all four error alerts, NfcSettingError included, only mark the error dismissed.
            DialogType.Alert.NoAddPermission, DialogType.Alert.NoConnectionError,
            DialogType.Alert.GeneralWriteError, DialogType.Alert.NfcSettingError -> {
                viewModel.isErrorDismissed.value = true
            }
        }
    }
}
