/*
 * Turns a cancel from the memo type picker into a MemoAction.Close event on the view model's event
 * stream.
 */
package net.dorviria.component.personDetail.ui.memo

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.memo.ui.MemoTypeSelectCallback

class MemoTypeSelectListener(
    internal val viewModel: MemoTypeSelectViewModel,
) : MemoTypeSelectCallback {
    override fun onCancel() {
        viewModel.viewModelScope.launch {
            viewModel.events.emit(MemoAction.Close)
        }
    }
}
