/*
 * Holds one LiveRealm instance as a read-only property.
 */
package post.share

import app.realm.LiveRealm

class RealmManagerHolder(
    val realmManager: LiveRealm
)
