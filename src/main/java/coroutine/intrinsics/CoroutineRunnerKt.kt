/*
 * Runs a suspending block on the current thread without an interceptor and turns its outcome into
 * the suspended marker, a thrown exception, or a returned value.
 */
package coroutine.intrinsics

import coroutines.v_2
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import ve.x_2
import ve.z1_2

internal fun runSuspendBlock(cont: v_2, receiver: v_2, block: suspend v_2.() -> Any?): Any? {
    val result: Any? = try {
        // A throw while starting is not rethrown here; it is wrapped in x_2 with false and passed
        // to cont.Z like any result.
        block.startCoroutineUninterceptedOrReturn(receiver, cont)
    } catch (e: Throwable) {
        x_2(false, e)
    }
    val suspended = COROUTINE_SUSPENDED
    if (result === suspended) return suspended
    val state = cont.Z(result)
    // Still waiting for children to complete
    if (state === z1_2.b) return suspended
    if (state is x_2) throw state.a
    return z1_2.a(state)
}
