/*
 * Runs the main view model's postSmartDeviceUseCase and returns Unit.
 */
package app.mainroot

import net.dorviria.component.main.ui.main.root.MainViewModel

class PostSmartDeviceCoroutine(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        viewModel.postSmartDeviceUseCase.execute()
    }
}
