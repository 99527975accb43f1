package hint

/** A use case run from a coroutine that gives no value (usecase.AccountUseCase of Unit) under the name its callers import. */
typealias AccountUseCase = usecase.AccountUseCase<Unit>
