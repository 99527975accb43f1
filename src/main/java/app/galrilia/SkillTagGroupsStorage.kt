/*
 * Passes the value sink and the state source for the skill tag group list through to a single
 * BehaviorStore.
 */
package app.galrilia

import observable.store.BehaviorStore
import observable.store.StateSource
import observable.store.ValueSink

class SkillTagGroupsStorage (
    val storage: BehaviorStore<List<SkillTagGroup>>
) : ValueSink<List<SkillTagGroup>> by storage, StateSource<List<SkillTagGroup>> by storage
