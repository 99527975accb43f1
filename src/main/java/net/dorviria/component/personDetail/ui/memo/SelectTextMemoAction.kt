/*
 * Handles choosing a text memo: with no memos yet it logs an event and opens the editor, otherwise
 * it opens the memo list without logging.
 */
package net.dorviria.component.personDetail.ui.memo

import app.actionlog.DuodecimalEvent
import app.persondetail.CountControl

class SelectTextMemoAction(
    private val listener: CountControl.Memo,
    private val viewModel: MemoTypeSelectViewModel
) {
    suspend fun execute() {
        if (listener.memoCount == 0) {
            viewModel.actionLogger.logEventObject(DuodecimalEvent)
            viewModel.events.emit(MemoAction.EditMemo)
        } else {
            viewModel.events.emit(MemoAction.MemoList)
        }
    }
}
