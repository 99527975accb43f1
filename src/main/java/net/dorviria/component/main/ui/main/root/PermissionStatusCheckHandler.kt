/*
 * Update info is requested first. Only when info is returned and its install status is 11 is the
 * main state replaced by the state machine's reduction of it. Otherwise nothing changes.
 */
package net.dorviria.component.main.ui.main.root

class PermissionStatusCheckHandler(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke() {
        viewModel.inAppUpdateManager.requestAppUpdateInfo()?.let {
            if (it.installStatus() == 11) {
                viewModel.mainState.apply {
                    update(viewModel.mainStateMachine.reduce(state.value))
                }
            }
        }
    }
}
