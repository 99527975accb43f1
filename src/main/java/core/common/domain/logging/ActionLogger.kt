package core.common.domain.logging

/** ActionLogger of app.actionlog2 under the package name these callers import. */
typealias ActionLogger = app.actionlog2.ActionLogger
