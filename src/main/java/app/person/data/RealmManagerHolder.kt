/*
 * Holds a LiveRealm reference and nothing else.
 */
package app.person.data

import app.realm.LiveRealm

class RealmManagerHolder(
    val realmManager: LiveRealm,
)
