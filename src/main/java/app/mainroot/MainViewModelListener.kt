/*
 * Listens for Play Core install status changes and, on each callback, writes a matching state into
 * the main view model through mainState.update.
 */
package app.mainroot

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import net.dorviria.component.main.ui.main.root.MainViewModel

internal class MainViewModelListener(private val viewModel: MainViewModel) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        when (state.installStatus()) {
            InstallStatus.DOWNLOADING -> {
                // copy keeps every other field of the current state and replaces only
                // appUpdateState.
                viewModel.mainState.update(
                    viewModel.mainState.state.value.copy(
                        appUpdateState = AppUpdateState.DOWNLOAD_STARTED
                    )
                )
            }

            // UNKNOWN is handled exactly like a canceled or failed install.
            InstallStatus.UNKNOWN,
            InstallStatus.CANCELED,
            InstallStatus.FAILED -> {
                viewModel.mainState.update(
                    viewModel.mainState.state.value.copy(
                        appUpdateState = AppUpdateState.UPDATE_CANCELED
                    )
                )
            }

            InstallStatus.DOWNLOADED -> {
                // The reducer receives the current state value, and its output replaces that
                // value.
                viewModel.mainState.update(viewModel.mainStateMachine.reduce(viewModel.mainState.state.value))
            }

            else -> {
                // Any other status, such as pending or installing, pushes the view model's uiState
                // value into mainState.
                viewModel.mainState.update(viewModel.uiState.value)
            }
        }
    }
}
