/*
 * Holds the resume state for a suspended CameraController.autoFocus call. On resumption it stores
 * the raw result, sets the sign bit of label and calls autoFocus again with zero coordinates and
 * itself. It passes COROUTINE_SUSPENDED through unchanged and wraps any other value in
 * Result.success.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package camera

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class AutoFocusContinuation(val cameraManager: CameraController, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    // Raw result of the last resumption
    var result: Result<Any?> = Result.success(null)
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        val serializable = this.cameraManager.autoFocus(0f, 0f, this)
        if (serializable === COROUTINE_SUSPENDED) {
            return serializable
        }
        return Result.success(serializable)
    }
}
