package app.core.domain.usecase

/** usecase.UseCaseExecutor under the name that this package's importers use. */
typealias UseCaseDispatcher = usecase.UseCaseExecutor
