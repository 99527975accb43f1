package app.core.shared.domain.usecase

/** Loads a person's profile into the local store (app.card.LoadPersonProfileUseCase) under the name its callers use. */
typealias PeopleUseCase = app.card.LoadPersonProfileUseCase
