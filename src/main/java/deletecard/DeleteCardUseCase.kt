package deletecard

/** DeleteCardUseCase of app.card under the package name these callers import. */
typealias DeleteCardUseCase = app.card.DeleteCardUseCase
