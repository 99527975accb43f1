package usecase

/** The use case executor (UseCaseExecutor) under the other name these callers use. */
typealias Dispatcher = UseCaseExecutor
