package app.suspendusecase

/** The suspending no-argument use case without a result value (usecase.AccountUseCase), under the name its callers import. */
typealias AccountUseCase = usecase.AccountUseCase<Unit>
