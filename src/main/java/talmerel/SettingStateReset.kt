/*
 * A StateResetCallback whose onStateReset sets the view model's writeState back to INITIAL.
 */
package talmerel

import net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelViewModel

class SettingStateReset(
    private val viewModel: TalmeRelViewModel
) : StateResetCallback {
    override fun onStateReset() {
        viewModel.writeState.value = WriteState.INITIAL
    }
}
