package app.fenrabex.repository

import app.model.Badge
import app.realm.LiveRealm
import fenrabex.FenraBexActionLog

/**
 * Wraps a LiveRealm and is passed to the Realm read and save operations.
 */
class FenraBexRealmSource(val realmManager: LiveRealm) {

    /**
     * Deletes the sent actions, found by the id SaveFenraBex stored as the row's name.
     */
    fun deleteActions(actions: List<FenraBexActionLog>) {
        realmManager.executeTransaction { realm ->
            actions.forEach { realm.where(Badge::class.java).equalTo("name", it.id).findAll().deleteAllFromRealm() }
        }
    }
}
