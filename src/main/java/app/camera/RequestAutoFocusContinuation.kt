/*
 * Asks the camera controller to focus at a point and reports a failed attempt to Crashlytics.
 */
package app.camera

import com.google.firebase.crashlytics.FirebaseCrashlytics
import net.dorviria.component.upload_card.ui.capture.friendCard.camera.CameraViewModel

class RequestAutoFocusContinuation(
    private val viewModel: CameraViewModel,
    private val focusX: Float,
    private val focusY: Float
) {
    suspend operator fun invoke() {
        viewModel.noaiController.autoFocus(focusX, focusY).apply {
            // A failure is recorded but not rethrown, so the caller resumes normally whether
            // focusing worked or not.
            exceptionOrNull()?.run {
                FirebaseCrashlytics.getInstance().recordException(this)
            }
        }
    }
}
