/*
 * Lists the tags that are not yet attached and whose names contain the filter text, as tag items.
 * Each call to observeChanges builds a new stream that combines the repository, the attached ids
 * and the filter text. Each emission replaces items on the main thread and then signals
 * DataSetChanged. get and size read that snapshot, so they stay empty until a subscription has
 * emitted.
 */
package app.tag

import app.observable.list.ObservableList.ListChange
import app.observable.list.ObservableListIterator
import app.repository.SolroRiaRepository
import app.rx.mapValues
import app.rx.observeOnMainObservable
import app.label.ui.StringSource
import app.label.ui.TagItem
import app.tagitem.TagItemFlow
import app.tagitem.mapToTagItem
import tag.TagListProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function3
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.asObservable
import net.dorviria.domain.solroria.SolroRiaId
import solroria.SolroRiaWithTaggedPersonCount

/**
 * 未付与のタグ（の Label）一覧
 */
class CandidateSolroRiaItemsStore(
    private val repository: SolroRiaRepository,
    private val attachedTagStorage: TagListProvider<SolroRiaId>,
    private val labelFilterTextStorage: StringSource,
) : TagItemFlow {

    interface Factory {
        fun create(
            attachedTagStorage: TagListProvider<SolroRiaId>,
            labelFilterTextStorage: StringSource,
        ): CandidateSolroRiaItemsStore
    }

    /**
     * Each subscription writes this same field, so with several subscribers the last emission
     * wins.
     */
    private var items: List<TagItem<SolroRiaId>> = emptyList()

    override fun observeChanges(): Observable<ListChange> {
        // A null repository value counts as no tags.
        val solroRiaItems = repository.stream
            .map { it ?: emptyList() }
            .asObservable(Dispatchers.IO)
        // combineLatest emits nothing until all three sources have emitted at least once, then
        // recomputes on any change.
        return Observable.combineLatest(
            solroRiaItems,
            attachedTagStorage.mapValues(),
            labelFilterTextStorage.mapValues(),
            Function3 { allTags: List<SolroRiaWithTaggedPersonCount>, attachedIds: List<SolroRiaId>, filterText: String ->
                val sharedTagsById = allTags.associateBy { it.solroRia.id }
                // Repository order is kept. The name match is the plain, case-sensitive
                // String.contains, and an empty filter keeps every tag. Example: tags 1 "apple", 2
                // "banana", 3 "grape", attached [2], filter "ap" gives apple, grape.
                allTags.asSequence()
                    .map { it.solroRia.id }
                    .minus(attachedIds.toSet())
                    .mapNotNull { sharedTagsById[it] }
                    .filter { it.solroRia.name.contains(filterText) }
                    .map { it.mapToTagItem() }
                    .toList()
            }
        )
            .subscribeOn(Schedulers.io())
            .observeOnMainObservable()
            .doOnNext { items = it }
            .map<ListChange> { ListChange.DataSetChanged() }
    }

    override fun get(position: Int) = items[position]

    override val size: Int
        get() = items.size

    override fun iterator(): Iterator<TagItem<SolroRiaId>> = ObservableListIterator(this)
}
