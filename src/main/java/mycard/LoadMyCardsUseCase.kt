package mycard

/** LoadMyCardsUseCase of app.card under the package name these callers import. */
typealias LoadMyCardsUseCase = app.card.LoadMyCardsUseCase
