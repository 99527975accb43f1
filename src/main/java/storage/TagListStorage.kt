/*
 * Adapts a BehaviorStore that holds a list of tag IDs into a TagListProvider, delegating state
 * reads and writes to the store.
 */
package storage

import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.tag.TagId
import observable.store.BehaviorStore
import observable.store.StateSource
import observable.store.ValueSink
import tag.TagListProvider

class TagListStorage<T : TagId>(
    private val storage: BehaviorStore<List<T>>,
) : TagListProvider<T>,
    StateSource<List<T>> by storage,
    ValueSink<List<T>> by storage {

    /**
     * observe is forwarded explicitly to the store's own stream.
     */
    override fun observe(): Observable<List<T>> = storage.observe()
}
