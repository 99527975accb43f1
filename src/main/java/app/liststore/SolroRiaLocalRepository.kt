package app.liststore

/** The per-person shared-tag store (PersonListStore) under the name the attach use cases use. */
typealias SolroRiaLocalRepository = PersonListStore
