/*
 * Coroutine body that loads the controller's shutter sound with argument 0.
 */
package camera

import kotlinx.coroutines.CoroutineScope

internal class BindPrepareLambda(
    val `this$0`: CameraController,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        this.`this$0`.shutterSound.load(0)
    }
}
