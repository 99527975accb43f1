package app.userstatus

/** UserStatusStore of app.user under the package name these callers import. */
internal typealias UserStatusStore = app.user.UserStatusStore
