/*
 * Holds a LiveRealm instance and exposes it as realmManager.
 */
package app.feed.mapper

import app.realm.LiveRealm

class RealmPersonStorageHolder(
    val realmManager: LiveRealm,
) {

}
