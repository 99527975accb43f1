package usecase

/**
 * A suspending use case that takes one argument; failures come back in the Result rather than as exceptions.
 */
interface OneArgUseCase<A, R> {
    suspend fun execute(arg: A): Result<R>
}
