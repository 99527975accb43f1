package app.realm

/** The store's other name: callers that take a RealmManager get the app's LiveRealm. */
typealias RealmManager = LiveRealm

/** The receiver of LiveRealm's query and transaction blocks under the name some queries use. */
typealias RealmScope = RealmEntityStore
