package app.core.data.log

/** app.actionlog2.ActionLogger under the name that this package's importers use. */
typealias ActionLogger = app.actionlog2.ActionLogger
