/*
 * Holds the resume state for a suspended CameraController.takePicture call. On resumption it
 * stores the result, sets the sign bit of label and returns whatever takePicture(this) returns,
 * without wrapping it in Result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package camera

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.Continuation

internal class TakePictureContinuation(
    val `this$0`: CameraController,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var `L$0`: CameraController? = null
    // Raw result of the last resumption
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return this.`this$0`.takePicture(this)
    }
}
