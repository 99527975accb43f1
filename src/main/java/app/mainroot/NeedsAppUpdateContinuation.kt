/*
 * On resume, stores the incoming result, sets label's sign bit and returns what
 * isInAppUpdateRequired on the owning main view model returns.
 */
package app.mainroot

import net.dorviria.component.main.ui.main.root.MainViewModel

// needsAppUpdate の中断状態を保持する
class NeedsAppUpdateContinuation(private val ownerViewModel: MainViewModel) {
    private var viewModel: MainViewModel? = null
    private var result: Any? = null
    private var label: Int = 0

    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return ownerViewModel.isInAppUpdateRequired()
    }
}
