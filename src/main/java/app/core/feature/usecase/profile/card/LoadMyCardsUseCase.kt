package app.core.feature.usecase.profile.card

/** app.card.LoadMyCardsUseCase under the name that this package's importers use. */
typealias LoadMyCardsUseCase = app.card.LoadMyCardsUseCase
