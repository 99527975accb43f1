package app.core.data.user

/** app.user.UserStatusStore under the name that this package's importers use. */
internal typealias UserStatusStore = app.user.UserStatusStore
