package app.core.storage.dao

/** The person repository under the name these callers use. */
typealias PersonDao = app.db.PersonRepository
