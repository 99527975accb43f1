package usecase

/** The use case executor (UseCaseExecutor) under the name these callers use. */
typealias UseCaseDispatcher = UseCaseExecutor
