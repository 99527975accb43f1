package realm.update

import app.realm.LiveRealm

/**
 * Holds a LiveRealm and serves as the with-receiver in SaveJsonCardsTransaction.
 */
internal class RealmManagerWrapper(
    val realmManager: LiveRealm
)
