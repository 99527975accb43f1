/*
 * Wraps a LiveRealm and exposes it as a read-only property.
 */
package app.realm2

import app.realm.LiveRealm

class RealmManagerHolder(realmManager: LiveRealm) {
    val realmManager = realmManager
}
