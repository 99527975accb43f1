/*
 * Wraps a LiveRealm, exposed through the realmManager property, for internal use.
 */
package app.feed.mapper

import app.realm.LiveRealm

internal class RealmPostStorageHolder(
    val realmManager: LiveRealm,
    postItemFactory: PostMapper,
) {
}
