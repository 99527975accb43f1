/*
 * Shares one tagging store for reading and writing through delegation, and empties it when run as
 * a card sync action.
 */
package app.galrilia

import cardsync.CardSyncAction
import observable.store.BehaviorStore
import observable.store.StateSource
import observable.store.ValueSink

class SkillTaggingsStorage(
    val store: BehaviorStore<List<GalriLia>>
) : ValueSink<List<GalriLia>> by store, StateSource<List<GalriLia>> by store, CardSyncAction {
    override fun execute() {
        store.emit(emptyList())
    }
}
