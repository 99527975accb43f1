package app.core.platform.analytics

/** app.actionlog2.ActionLogger under the name that this package's importers use. */
typealias ActionLogger = app.actionlog2.ActionLogger
