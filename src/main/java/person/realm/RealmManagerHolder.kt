/*
 * Exposes a LiveRealm as a property; the repository constructor argument is accepted but kept by
 * no field.
 */
package person.realm

import app.person.data.MyPersonIdRawValueRepository

import app.realm.LiveRealm

class RealmManagerHolder(
    myPersonIdRawValueRepository: MyPersonIdRawValueRepository,
    realmManager: LiveRealm,
) {
    val realmManager: LiveRealm = realmManager
}
