package app.core.component.usecase.profile.mycard

/** app.card.LoadMyCardsUseCase under the name that this package's importers use. */
typealias LoadMyCardsUseCase = app.card.LoadMyCardsUseCase
