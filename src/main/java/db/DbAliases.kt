package db

// Classes of app.db under the package name these callers import.

typealias PersonKind = app.db.SQLitePerson.PersonKind

typealias LabellingDao = app.db.LabellingDao
