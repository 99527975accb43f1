/*
 * Holds the expanded or collapsed state of each skill tag group in a BehaviorStore, and exposes it
 * as both an observable source and a writable sink. As a CardSyncAction, execute() clears the
 * state of every group by emitting a new empty map.
 */
package app.galrilia

import app.tagging.SectionExpandState
import cardsync.CardSyncAction
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.skill.SkillTagGroupID
import observable.store.BehaviorStore
import observable.store.StateSource
import observable.store.ValueSink

class EditingGroupsStateStorage(
    val storage: BehaviorStore<HashMap<SkillTagGroupID, SectionExpandState>>
) : ValueSink<HashMap<SkillTagGroupID, SectionExpandState>>,
    StateSource<HashMap<SkillTagGroupID, SectionExpandState>>, CardSyncAction {
  override fun execute() {
    storage.emit(hashMapOf())
  }

  override fun observe(): Observable<HashMap<SkillTagGroupID, SectionExpandState>> {
    return storage.observe()
  }

  override val value: HashMap<SkillTagGroupID, SectionExpandState> get() = storage.value

  override fun emit(
      value: HashMap<SkillTagGroupID, SectionExpandState>
  ) = storage.emit(value)
}
