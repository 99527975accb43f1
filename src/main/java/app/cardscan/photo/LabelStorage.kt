/*
 * Exposes one BehaviorStore of label ids as both a state source and a value sink. primary and
 * mirror are assigned the same store, so a value emitted through mirror is what value and observe
 * then return through primary.
 */
package app.cardscan.photo

import net.dorviria.domain.label.LabelId
import observable.store.BehaviorStore
import observable.store.StateSource
import observable.store.ValueSink

class LabelStorage(storage: BehaviorStore<List<LabelId>>) : StateSource<List<LabelId>>, ValueSink<List<LabelId>> {
    override val value: List<LabelId>
        get() = primary.value
    val primary: BehaviorStore<List<LabelId>> = storage

    override fun observe() = primary.observe()

    override fun emit(value: List<LabelId>) {
        mirror.emit(value)
    }

    val mirror: BehaviorStore<List<LabelId>> = storage
}
