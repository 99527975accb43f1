package continuations

import kotlin.coroutines.CoroutineContext

/**
 * Receives the outcome of a suspended call, either a value or an exception.
 */
public interface Continuation<in T> {
    /**
     * The context of this continuation.
     */
    public val context: CoroutineContext

    /**
     * Resumes the corresponding coroutine with a successful or failed [result].
     */
    public fun resumeWith(result: Result<T>)
}
