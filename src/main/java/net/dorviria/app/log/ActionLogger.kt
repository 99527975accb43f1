package net.dorviria.app.log

/** ActionLogger of app.actionlog2 under the package name these callers import. */
typealias ActionLogger = app.actionlog2.ActionLogger
