/*
 * Lets one resume and the suspending caller meet in either order without losing the result. The
 * volatile result field starts as UNDECIDED. If resumeWith runs first, the field holds the stored
 * value. If getOrThrowResult runs first, the field holds COROUTINE_SUSPENDED, and resumeWith then
 * sets RESUMED and forwards the result to the delegate. The file-level suppression allows reading
 * the internal Result.value and Result.Failure members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package continuations

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.CoroutineSingletons.RESUMED
import kotlin.coroutines.intrinsics.CoroutineSingletons.UNDECIDED
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

@Suppress("UNCHECKED_CAST")
internal class SafeContinuation<in T> @PublishedApi internal constructor(
    private val delegate: Continuation<T>,
    @Volatile private var result: Any?
) : Continuation<T>, CoroutineStackFrame {
    @PublishedApi
    internal constructor(delegate: Continuation<T>) : this(delegate, UNDECIDED)

    public override val context: CoroutineContext
        get() = delegate.context

    public override fun resumeWith(result: Result<T>) {
        while (true) { // lock-free loop
            val cur = this.result // atomic read
            when {
                // The resume came before the caller checked, so the raw value is kept for
                // getOrThrowResult to return or throw. For errors that value is a Result.Failure.
                cur === UNDECIDED -> if (RESULT.compareAndSet(this, UNDECIDED, result.value)) return
                cur === COROUTINE_SUSPENDED -> if (RESULT.compareAndSet(this, COROUTINE_SUSPENDED, RESUMED)) {
                    delegate.resumeWith(result)
                    return
                }
                else -> throw IllegalStateException("Already resumed")
            }
        }
    }

    @PublishedApi
    internal fun getOrThrowResult(): Any? {
        var result = this.result // atomic read
        if (result === UNDECIDED) {
            // Winning this swap means the caller really suspends. Losing it means resumeWith
            // stored a value in between, so the field is read again.
            if (RESULT.compareAndSet(this, UNDECIDED, COROUTINE_SUSPENDED)) return COROUTINE_SUSPENDED
            result = this.result // reread volatile var
        }
        return when {
            result === RESUMED -> COROUTINE_SUSPENDED // already called continuation, indicate COROUTINE_SUSPENDED upstream
            result is Result.Failure -> throw result.exception
            else -> result // either COROUTINE_SUSPENDED or data
        }
    }

    override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    override fun getStackTraceElement(): StackTraceElement? = null

    override fun toString(): String = "SafeContinuation for $delegate"

    private companion object {
        /**
         * The updater finds the result field by its name, so renaming that field breaks the lookup
         * when the class loads.
         */
        private val RESULT: AtomicReferenceFieldUpdater<SafeContinuation<*>, Any?> =
            AtomicReferenceFieldUpdater.newUpdater<SafeContinuation<*>, Any?>(
                SafeContinuation::class.java,
                Any::class.java,
                "result"
            )
    }
}
