/*
 * Suspends a producer coroutine until its channel closes, then runs a cleanup callback; a check
 * first rejects calls made from any other coroutine.
 */
package app.channel

import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

public suspend fun ProducerScope<*>.awaitClose2(block: () -> Unit) {
    // CoroutineScope.coroutineContext ではなく、呼び出し元のコルーチンのコンテキストを参照する
    check(kotlin.coroutines.coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        // The continuation resumes only from the channel's close handler, so the function stays
        // suspended until close or cancellation.
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        // Runs after normal close and also when the wait is cancelled.
        block()
    }
}
