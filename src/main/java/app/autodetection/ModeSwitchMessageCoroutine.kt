/*
 * Waits fifteen seconds, then sets the view model's switch-mode message flag to true.
 */
package app.autodetection

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlin.time.Duration.Companion.seconds
import net.dorviria.component.upload_card.ui.capture.profileCard.autoDetection.AutoDetectionViewModel

suspend fun modeSwitchMessageCoroutine(viewModel: AutoDetectionViewModel) {
    // delay is cancellable, so cancelling the caller within fifteen seconds means the flag is
    // never set.
    delay(15.seconds)
    viewModel.isVisibleSwitchModeMessage.update { true }
}
