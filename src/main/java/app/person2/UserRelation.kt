package app.person2

/** The kind of a collected-card owner (UserType) under the name its callers use. */
typealias UserRelation = UserType
