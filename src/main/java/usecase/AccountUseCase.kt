package usecase

/**
 * A use case that a coroutine runs directly: execute() gives the outcome as a Result, and invoking
 * the use case runs it.
 */
interface AccountUseCase<R> {
    suspend fun execute(): Result<R>

    suspend operator fun invoke(): Result<R> = execute()
}
