/*
 * Packs two click handlers into one lambda, so callers pass owner and value as Any and the casts
 * decide whether they fit.
 */
package talmerel

import androidx.lifecycle.viewModelScope
import items.ListItem
import kotlinx.coroutines.launch
import net.dorviria.component.myPage.ui.settings.talmerel.DialogType
import net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelWrapper
import rows.ItemRow

// mode 0 confirms an alert dialog; any other mode forwards an item click
class DialogActionLambda(
    private val mode: Int,
    private val owner: Any,
    private val value: Any
) : () -> Unit {
    override fun invoke() {
        // Other modes need owner to be an ItemRow and value a ListItem.
        when (mode) {
            0 -> {
                // Mode 0 needs value to be a DialogType.Alert and owner a
                // TalmeRelWrapper, or the casts throw.
                val dialogType = value as DialogType.Alert
                val viewModel = (owner as TalmeRelWrapper).viewModel
                when (dialogType) {
                    // Only QuitSetting and NfcSettingError send the write flow back to INITIAL;
                    // the other three alerts set isErrorDismissed to true and leave writeState
                    // unchanged.
                    DialogType.Alert.QuitSetting -> {
                        viewModel.writeState.value = WriteState.INITIAL
                    }

                    DialogType.Alert.NoAddPermission -> {
                        viewModel.isErrorDismissed.value = true
                    }

                    DialogType.Alert.NoConnectionError -> {
                        viewModel.isErrorDismissed.value = true
                    }

                    DialogType.Alert.GeneralWriteError -> {
                        viewModel.isErrorDismissed.value = true
                    }

                    DialogType.Alert.NfcSettingError -> {
                        // Unlike QuitSetting, this reset goes through viewModelScope.launch, so it
                        // does not happen once that scope has been cancelled.
                        viewModel.viewModelScope.launch {
                            viewModel.writeState.value = WriteState.INITIAL
                        }
                    }
                }
            }
            else -> (owner as ItemRow).clickListener.onItemClick(value as ListItem)
        }
    }
}
