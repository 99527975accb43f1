/*
 * On resume, stores the incoming result, sets the sign bit of label with Int.MIN_VALUE, and
 * returns what the sub view model's createDialog(null) returns.
 */
package app.mainroot

import eventdialog.DialogState
import net.dorviria.component.main.ui.main.root.EventEntrySubViewModel

// toDialog の中断状態を保持する
class EventEntryToDialogContinuation(private val viewModel: EventEntrySubViewModel) {
    private var entry: DialogState? = null
    private var result: Any? = null
    private var label: Int = 0

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return viewModel.createDialog(null)
    }
}
