package app.usecase.event

/** ScheduledEventUseCase of domain.schedule under the package name these callers import. */
typealias ScheduledEventUseCase = domain.schedule.ScheduledEventUseCase
