package app.core.logging.action

/** app.actionlog2.ActionLogger under the name that this package's importers use. */
typealias ActionLogger = app.actionlog2.ActionLogger
