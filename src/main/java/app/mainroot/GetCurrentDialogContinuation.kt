/*
 * On resume, stores the incoming result, sets label's sign bit and returns what determineDialog on
 * the owning main view model returns.
 */
package app.mainroot

import hometab.ShowState
import net.dorviria.component.main.ui.main.root.MainViewModel
import net.dorviria.domain.unreadMessage.UnreadMessage

// getCurrentDialog の中断状態を保持する
class GetCurrentDialogContinuation(private val ownerViewModel: MainViewModel) {
    private var viewModel: MainViewModel? = null
    private var unreadMessage: UnreadMessage? = null
    private var dialog: ShowState? = null
    private var isJobChangeShown: Boolean = false
    private var isUpdateRequired: Boolean = false
    private var unreadCount: Int = 0
    private var dialogIndex: Int = 0
    private var result: Any? = null
    private var label: Int = 0

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // ORing with Int.MIN_VALUE forces only the sign bit on, so the lower 31 bits of label keep
        // whatever value they held.
        label = label or Int.MIN_VALUE
        return ownerViewModel.determineDialog()
    }
}
