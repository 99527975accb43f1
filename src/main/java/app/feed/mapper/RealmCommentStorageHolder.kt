/*
 * Wraps a LiveRealm instance, exposed as the public realmManager property.
 */
package app.feed.mapper

import app.realm.LiveRealm

class RealmCommentStorageHolder(
    val realmManager: LiveRealm,
) {
}
