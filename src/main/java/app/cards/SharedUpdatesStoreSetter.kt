/*
 * Suspend callback that replaces the store's items while holding a lock on the store object.
 */
package app.cards

import app.persondetail.EvdeNoState

class SharedUpdatesStoreSetter(private val store: CollectedCardsStore) : suspend (List<EvdeNoState>) -> Unit {
    override suspend operator fun invoke(it: List<EvdeNoState>) {
        synchronized(store) { store.items = it }
    }
}
