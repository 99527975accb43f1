package camera

import androidx.camera.core.CameraSelector

/** Builds the selector of the camera a session starts: the back lens, as BindCameraLambda binds. */
internal class CameraStartupInit : () -> CameraSelector {
    override fun invoke(): CameraSelector =
        CameraSelector.Builder().requireLensFacing(CameraSelector.LENS_FACING_BACK).build()
}
