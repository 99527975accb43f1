package camera

import app.segmentation.Rotation

/** Builds the rotation used when the camera gives none: the Rotation of the given degrees. */
internal class CameraFallbackInit(private val degrees: Int) : () -> Rotation {
    override fun invoke(): Rotation = Rotation.values().first { it.value.toInt() == degrees }
}
