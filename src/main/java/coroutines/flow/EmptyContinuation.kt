package coroutines.flow

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * A continuation with no context elements that drops every result it receives, failures included.
 * A coroutine started with it finishes without reporting its outcome to anyone.
 */
object EmptyContinuation : Continuation<Any?> {

    val EMPTY_CONTEXT = EmptyCoroutineContext

    override val context: CoroutineContext = EMPTY_CONTEXT

    override fun resumeWith(result: Result<Any?>) {
        // ignored
    }
}
