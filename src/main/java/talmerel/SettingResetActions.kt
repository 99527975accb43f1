/*
 * Implements SettingCallbacks so that onReset and onResetAll both return writeState to INITIAL;
 * the two calls have the same effect.
 */
package talmerel

import net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelViewModel

class SettingResetActions(private val viewModel: TalmeRelViewModel) : SettingCallbacks {
    override fun onReset() {
        viewModel.writeState.value = WriteState.INITIAL
    }

    override fun onResetAll() {
        viewModel.writeState.value = WriteState.INITIAL
    }
}
