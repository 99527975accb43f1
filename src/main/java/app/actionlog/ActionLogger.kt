package app.actionlog

/** The action logger, imported here under its older package. */
typealias ActionLogger = app.actionlog2.ActionLogger
