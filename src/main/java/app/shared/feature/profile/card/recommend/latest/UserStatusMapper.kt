package app.shared.feature.profile.card.recommend.latest

/** UserStatusMapper of app.userstatus under the package name these callers import. */
typealias UserStatusMapper = app.userstatus.UserStatusMapper
