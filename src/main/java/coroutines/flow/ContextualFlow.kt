package coroutines.flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

interface ContextualFlow<T> : Flow<T> {

    /**
     * Implementations return a flow built from this one with the given context, buffer capacity
     * and overflow policy. Callers may override any subset of these settings and leave the rest at
     * their defaults.
     */
    fun fuse(
        context: CoroutineContext = EmptyCoroutineContext,
        capacity: Int = -3,
        onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
    ): Flow<T>
}
