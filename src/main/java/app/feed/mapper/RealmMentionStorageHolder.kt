/*
 * Keeps a LiveRealm reference, available through the public realmManager property.
 */
package app.feed.mapper

import app.realm.LiveRealm
import mention.MentionPersonRepository

class RealmMentionStorageHolder(
    val realmManager: LiveRealm,
    contactPersonStorage: MentionPersonRepository,
) {

}
