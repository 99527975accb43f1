/*
 * Routes SettingActions to TalmeRelViewModel: back emits FINISH, and write-tag logs an action and
 * then sets WRITE_READY.
 */
package talmerel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelViewModel
import net.dorviria.domain.actionlog.ActionId

class SettingEventListener(
    private val viewModel: TalmeRelViewModel
) : SettingActions {
    override fun onBack() {
        // emit is a suspending call, so it runs in viewModelScope and is skipped once that scope
        // is cancelled.
        viewModel.viewModelScope.launch {
            viewModel.events.emit(SettingEvent.FINISH)
        }
    }

    override fun onWriteTag() {
        viewModel.actionLogger.log(ActionId(151040510))
        viewModel.writeState.value = WriteState.WRITE_READY
    }
}
