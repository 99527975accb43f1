package userstatus

/** UserStatusStore of app.user under the package name these callers import. */
typealias UserStatusStore = app.user.UserStatusStore
