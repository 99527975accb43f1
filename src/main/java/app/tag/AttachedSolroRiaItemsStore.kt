/*
 * Keeps a snapshot of labels for the tags attached to something: a Header first, then one Label
 * per attached id. sharedItemsFlow rebuilds the snapshot whenever the repository stream or the
 * attached ids change. The snapshot is written on the main thread before a DataSetChanged is
 * emitted. get and size only read the last snapshot, so they see an empty list until a subscriber
 * to observeChanges has received an emission.
 */
package app.tag

import app.observable.list.ObservableList.ListChange
import app.observable.list.ObservableListIterator
import app.repository.SolroRiaRepository
import app.rx.mapValues
import app.rx.observeOnMainObservable
import tag.TagLabel
import tag.TagLabelFlow
import tag.TagListProvider
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.asObservable
import net.dorviria.domain.solroria.SolroRiaId
import solroria.SolroRia

/**
 * 付与したタグのLabel（と ID）一覧
 */
class AttachedSolroRiaItemsStore(
    repository: SolroRiaRepository,
    storage: TagListProvider<SolroRiaId>
) : TagLabelFlow {

    interface Factory {
        fun create(storage: TagListProvider<SolroRiaId>): AttachedSolroRiaItemsStore
    }

    /**
     * Replaced whole on each emission; before the first one, size is 0 and there is not even a
     * Header.
     */
    private var items: List<TagLabel<SolroRiaId>> = emptyList()

    /**
     * Re-emits when either the repository stream or the attached ids change. A null repository
     * value counts as an empty list. Labels are built on the IO dispatcher, and items is written
     * on the main thread before the change is emitted.
     */
    private val sharedItemsFlow: Observable<ListChange> = repository.stream
        .combine(storage.mapValues().asFlow()) { solroRiaItems, attachedTagIds ->
            val sharedTags = solroRiaItems?.map { it.solroRia } ?: emptyList()
            // The combine lambda runs on the IO dispatcher because of flowOn below; only the
            // assignment to items happens on main.
            toTagLabels(sharedTags, attachedTagIds)
        }
        .flowOn(Dispatchers.IO)
        .asObservable()
        .observeOnMainObservable()
        .doOnNext { items = it }
        .map<ListChange> { ListChange.DataSetChanged() }

    private fun toTagLabels(
        sharedTags: List<SolroRia>,
        attachedTagIds: List<SolroRiaId>
    ): List<TagLabel<SolroRiaId>> {
        // Labels follow attachedTagIds order, and ids missing from the repository are dropped.
        // Example: shared {1:a, 2:b} with attached [2, 3, 1] gives [Header, b, a].
        val sharedTagsById = sharedTags.associateBy { it.id }
        val labels = attachedTagIds.mapNotNull { attachedTagId -> sharedTagsById[attachedTagId] }
            .map { TagLabel.Label(it.id, it.name) }
        return listOf<TagLabel<SolroRiaId>>(TagLabel.Header()) + labels
    }

    override fun observeChanges(): Observable<ListChange> {
        // hide keeps callers from seeing the underlying chain, and the change is delivered again
        // on the main thread.
        return sharedItemsFlow.hide().observeOnMainObservable()
    }

    /**
     * Reads the current snapshot; a position must be below the size seen at that moment.
     */
    override fun get(position: Int) = items[position]

    override val size: Int
        get() = items.size

    override fun iterator(): Iterator<TagLabel<SolroRiaId>> = ObservableListIterator(this)
}
