package app.suspendusecase

/** The suspending one-argument use case (usecase.OneArgUseCase), under the name these callers import. */
typealias OneArgUseCase<A, R> = usecase.OneArgUseCase<A, R>
