package backdrop

/** SaveBackdropStateUseCase of eventdetail.backdrop under the package name these callers import. */
typealias SaveBackdropStateUseCase = eventdetail.backdrop.SaveBackdropStateUseCase
