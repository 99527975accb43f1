package app.realmcache

/** RealmHolder of app.search2 under the package name these callers import. */
typealias RealmHolder = app.search2.RealmHolder
