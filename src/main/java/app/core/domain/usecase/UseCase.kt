package app.core.domain.usecase

/** usecase.UseCase under the name that this package's importers use. */
typealias UseCase = usecase.UseCase
