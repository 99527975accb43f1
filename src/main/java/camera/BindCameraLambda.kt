/*
 * Binds the back camera to a lifecycle and reports the capture resolution. It first creates the
 * CameraLifecycle and a ResourceManager that observes the owner's lifecycle. It then reads the
 * display rotation, awaits the ProcessCameraProvider and binds the use cases. Every failure
 * becomes a Noai.CameraError inside Result, except coroutine cancellation, which is rethrown.
 */
package camera

import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.await
import androidx.lifecycle.LifecycleOwner
import com.welrerio.noai.Noai
import com.welrerio.noai.camera.CameraLifecycle
import com.welrerio.noai.utils.ResourceManager
import app.segmentation.Size2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class BindCameraLambda(
    val `this$0`: CameraController,
    val `$lifecycleOwner`: LifecycleOwner,
    val `$previewView`: PreviewView,
) : suspend (CoroutineScope) -> Result<Size2> {

    override suspend fun invoke(coroutineScope: CoroutineScope): Result<Size2> {
        this.`this$0`.cameraLifecycle = CameraLifecycle(this.`$lifecycleOwner`)
        val switchableBizCardDetector = this.`this$0`.switchableBizCardDetector
        this.`this$0`.resourceManager = ResourceManager(switchableBizCardDetector)
        this.`$lifecycleOwner`.lifecycle.addObserver(this.`this$0`.resourceManager)
        // display is null while the PreviewView is not attached to a window. In that case the
        // result fails before the provider is requested.
        val display = this.`$previewView`.display
            ?: return Result.failure(Noai.CameraError.ViewNotAttachedError(IllegalStateException("View is not attached to window")))
        val rotation = display.rotation
        val providerResult = try {
            Result.success(
                ProcessCameraProvider.getInstance(this.`this$0`.context).await()
            )
        } catch (e: Throwable) {
            // Rethrowing keeps coroutine cancellation propagating instead of turning it into a
            // failed Result.
            if (e is CancellationException) {
                throw e
            }
            Result.failure<ProcessCameraProvider>(e)
        }
        return providerResult.fold(
            onSuccess = { processCameraProvider ->
                try {
                    // Lens facing 1 is CameraSelector.LENS_FACING_BACK.
                    val build = CameraSelector.Builder().requireLensFacing(1).build()
                    this.`this$0`.bindUseCases(processCameraProvider, build, rotation)
                    val resolution = this.`this$0`.imageCaptureUseCase.resolutionInfo?.resolution
                    val size = resolution?.let { Size2(width = it.width, height = it.height) }
                    // If no resolution info is available, the !! throws a NullPointerException.
                    // That exception matches neither of the first two branches below, so it
                    // becomes an UnknownError.
                    Result.success(size!!)
                } catch (e2: Throwable) {
                    if (e2 is CancellationException) {
                        throw e2
                    }
                    // IllegalStateException from binding maps to UseCaseBindError.
                    // IllegalArgumentException maps to NotSupportedCameraError. Anything else is
                    // wrapped as UnknownError.
                    Result.failure<Size2>(
                        when (e2) {
                            is IllegalStateException -> Noai.CameraError.UseCaseBindError(e2)
                            is IllegalArgumentException -> Noai.CameraError.NotSupportedCameraError(e2)
                            else -> Noai.CameraError.UnknownError(Exception(e2))
                        }
                    )
                }
            },
            onFailure = { throwable ->
                Result.failure<Size2>(
                    if (throwable is IllegalStateException) {
                        // An IllegalStateException while getting the provider is reported as
                        // InitializationFailedError.
                        Noai.CameraError.InitializationFailedError(throwable)
                    } else {
                        Noai.CameraError.UnknownError(Exception(throwable))
                    }
                )
            },
        )
    }
}
