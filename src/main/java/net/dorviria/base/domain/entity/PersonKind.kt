package net.dorviria.base.domain.entity

/** The kind of a person record (app.db.SQLitePerson.PersonKind) under the name these callers import. */
typealias PersonKind = app.db.SQLitePerson.PersonKind
