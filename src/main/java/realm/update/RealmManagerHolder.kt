package realm.update

import app.realm.LiveRealm

/**
 * Holds a LiveRealm and serves as the with-receiver in SaveCardsTransaction.
 */
internal class RealmManagerHolder(
        val realmManager: LiveRealm
)
