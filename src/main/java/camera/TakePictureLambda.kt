/*
 * Coroutine body that plays the controller's shutter sound with argument 0.
 */
package camera

import kotlinx.coroutines.CoroutineScope

internal class TakePictureLambda(
    val `this$0`: CameraController,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        this.`this$0`.shutterSound.play(0)
    }
}
