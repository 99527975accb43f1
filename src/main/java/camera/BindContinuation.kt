/*
 * Holds the resume state for a suspended CameraController.startCamera call. Its L$ fields are
 * typed for a controller, a LifecycleOwner and a PreviewView. On resumption it records the result,
 * sets the sign bit of label and re-enters startCamera with null arguments and itself.
 * Non-suspended values are wrapped in Result.success.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package camera

import androidx.lifecycle.LifecycleOwner
import androidx.camera.view.PreviewView
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class BindContinuation(val outerManager: CameraController, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var `L$0`: CameraController? = null
    var `L$1`: LifecycleOwner? = null
    var `L$2`: PreviewView? = null
    // Raw result of the last resumption
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        val o = outerManager.startCamera(null, null, this)
        if (o === COROUTINE_SUSPENDED) {
            return o
        }
        return Result.success(o)
    }
}
