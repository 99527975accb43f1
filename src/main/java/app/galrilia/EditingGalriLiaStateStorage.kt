/*
 * Holds the edit state of each skill tag ID in a BehaviorStore, passing sink and source calls
 * straight through to it.
 */
package app.galrilia

import cardsync.CardSyncAction
import net.dorviria.domain.skill.SkillTagID
import app.tagging.EditingGalriLiaState
import observable.store.BehaviorStore
import observable.store.StateSource
import observable.store.ValueSink

class EditingGalriLiaStateStorage(
    val storage: BehaviorStore<HashMap<SkillTagID, EditingGalriLiaState>>
) : ValueSink<HashMap<SkillTagID, EditingGalriLiaState>> by storage,
        StateSource<HashMap<SkillTagID, EditingGalriLiaState>> by storage,
        CardSyncAction
{
    // As a CardSyncAction, this drops every edit by emitting a new empty map.
    override fun execute(){
        storage.emit(HashMap())
    }
}
