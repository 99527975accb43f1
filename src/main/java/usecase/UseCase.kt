/*
 * Base contract for use cases: each one names the executor that runs it. The nested sealed types
 * describe the lifecycle events published on that executor and the outcome of a blocking run.
 */
package usecase

interface UseCase {

    /** The executor that runs this use case; implementers override it under either name. */
    val executor: UseCaseExecutor get() = dispatcher

    /**
     * executor and dispatcher each return the other by default, so an implementer must override
     * one of them.
     */
    val dispatcher: UseCaseExecutor get() = executor

    sealed class UseCaseEvent {

        abstract val useCase: UseCase

        data class ExecutedEvent(override val useCase: UseCase) : UseCaseEvent()

        data class SuccessEvent<R : Any>(override val useCase: UseCase, val result: R) : UseCaseEvent() {
            val value: R get() = result
        }

        data class ErrorEvent(override val useCase: UseCase, val throwable: Throwable?) : UseCaseEvent() {
            /**
             * Declared mutable and outside the constructor, so it plays no part in equals,
             * hashCode or copy.
             */
            var silent = false

            /** silent, under the name that screens reporting the error themselves set. */
            var handled: Boolean
                get() = silent
                set(value) {
                    silent = value
                }
        }

        data class CanceledEvent(override val useCase: UseCase) : UseCaseEvent()
    }

    sealed class UseCaseResult<R> {

        class Success<R>(val value: R) : UseCaseResult<R>()

        class Failure<R>(val throwable: Throwable?) : UseCaseResult<R>()

        /**
         * The when covers both sealed subclasses, so it is exhaustive and needs no else branch.
         */
        val isSuccess: Boolean
            get() {
                return when (this) {
                    is Success<*> -> {
                        true
                    }
                    is Failure<*> -> {
                        false
                    }
                }
            }
    }
}
