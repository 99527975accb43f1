package idpass

/** RegisterIdPassUseCase of app.usecase.event2 under the package name these callers import. */
typealias RegisterIdPassUseCase = app.usecase.event2.RegisterIdPassUseCase
