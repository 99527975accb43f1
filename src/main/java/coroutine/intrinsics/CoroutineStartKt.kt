package coroutine.intrinsics

import coroutines.g_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException

/**
 * Starts this block with [receiver] through its interceptor. A failure while starting
 * is passed to [completion] and rethrown.
 */
fun <T, R> (suspend R.() -> T).startCoroutine(
    receiver: R,
    completion: Continuation<T>
) {
    // A throw while creating or starting reaches completion first, then also the caller.
    try {
        g_2.a(Unit, createCoroutineUnintercepted(receiver, completion).intercepted())
    } catch (e: Throwable) {
        completion.resumeWithException(e)
        throw e
    }
}
