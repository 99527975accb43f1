package app.db

/** The person repository under the name these callers use. */
typealias PersonDao = PersonRepository
