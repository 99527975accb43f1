package app.core.repository.flag

/** app.flag.ApplicationFlagRepository under the name that this package's importers use. */
typealias ApplicationFlagRepository = app.flag.ApplicationFlagRepository
