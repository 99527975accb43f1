/*
 * Builds the rows for one person's shared tag section and reports how that row list changes. Three
 * streams are combined into a header plus optional content rows: the person's SolroRia list, the
 * show-all flag and the user's isEightTeamMember status. Each new list is paired with the previous
 * one to derive list-change events. The latest list is cached so reads of value line up with the
 * events already emitted.
 */
package tagitems

import android.content.Context
import app.liststore.PersonListStore
import app.observable.list.ObservableList
import app.persondetail.CardDetailItem.TagListItem
import app.persondetail.TagListItemSource
import app.persondetail2.PersonDetailBooleanFlow
import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.rx3.asObservable
import mycard.UserStatusFlags
import net.dorviria.domain.person.PersonId
import observable.store.distinctChanges
import solroria.SolroRia
import tag.TagItem
import tag.resolveDisplayName

class PersonTagListStore(
    private val context: Context,
    personId: PersonId,
    tagShowAllStore: PersonDetailBooleanFlow,
    solroRiaLocalRepository: PersonListStore,
    userStatusStore: UserStatusFlags
) : TagListItemSource {

    /**
     * Reads the list cached by the changes stream. It stays empty until events() has a subscriber
     * and the first combined list arrives.
     */
    override val value: List<TagListItem> get() = tags
    private var tags: List<TagListItem> = emptyList()

    private val changes: Observable<ObservableList.ListChange> = run {
        val solroRiaFlow = solroRiaLocalRepository.streamOf(personId)
        // The repository stream is wrapped so that a null list becomes an empty one, which then
        // lands in the empty-header branch below.
        val solroRiaFlow2 = createTagItemsFlow(solroRiaFlow)

        val sharedTags = solroRiaFlow2.asObservable().distinctUntilChanged()
        val showAll = tagShowAllStore.distinctChanges().distinctUntilChanged()
        val isEightTeamMember = userStatusStore.distinctChanges().map { it.isEightTeamMember }.distinctUntilChanged()

        // combineLatest waits until each of the three streams has emitted once, then rebuilds the
        // whole list whenever any of them changes.
        Observable.combineLatest(sharedTags, showAll, isEightTeamMember) { sharedTags: List<SolroRia>, showAll: Boolean, isEightTeamMember: Boolean ->
            when {
                // Without that status the section has no rows at all, not even a header.
                !isEightTeamMember -> emptyList<TagListItem>()
                sharedTags.isEmpty() -> {
                    val newTagHeader = TagListItem.TagHeader(
                        TagListItem.TagHeader.TagHeaderTitle.TagTitleStyle.ProfileTagTitle,
                        emptyList(),
                        TagListItem.TagType.SHARED,
                        false,
                        true
                    )
                    listOf(newTagHeader)
                }
                else -> {
                    val newTags = sharedTags.map { TagListItem.TagContent(tag.TagItem.SolroRia(it.id, it.name)) }
                    val newTagHeader = TagListItem.TagHeader(
                        TagListItem.TagHeader.TagHeaderTitle.TagCountTitle.SolroRia(newTags.size),
                        newTags.map { it.value.tagName.resolveDisplayName(context) },
                        TagListItem.TagType.SHARED,
                        showAll && newTags.isNotEmpty(),
                        true
                    )

                    if (!showAll) {
                        listOf(newTagHeader)
                    } else {
                        // With show-all on, content rows follow the header. For example, two tags
                        // give three rows: the header, then both tags in order.
                        listOf(newTagHeader) + newTags
                    }
                }
            }
        }.observeOnMainObservable().map {
            // Pairs the previous list with the new one. This runs before doOnNext below replaces
            // tags, so the first element is still the old list.
            tags to it
        }
    }.doOnNext {
        tags = it.second
    }.map { (oldTags, newTags) ->
        when {
            // An empty previous list, including the one before the first emission, forces a full
            // reload.
            oldTags.isEmpty() -> listOf(ObservableList.ListChange.DataSetChanged())
            // Shrinking from 3 rows to 1 removes range 1..2 and marks 0..0 changed. Growing from 2
            // rows to 4 inserts 2..3 and marks 0..1 changed.
            newTags.size < oldTags.size -> listOf(
                ObservableList.ListChange.ItemRangeRemoved(IntRange(newTags.size, oldTags.size - 1)),
                ObservableList.ListChange.ItemRangeChanged(newTags.indices)
            )
            newTags.size > oldTags.size -> listOf(
                ObservableList.ListChange.ItemRangeInserted(IntRange(oldTags.size, newTags.size - 1)),
                ObservableList.ListChange.ItemRangeChanged(oldTags.indices)
            )
            else -> listOf(
                ObservableList.ListChange.ItemRangeChanged(oldTags.indices)
            )
        }
    }.concatMap {
        // Each change is emitted separately and in order. share() keeps one upstream subscription,
        // so tags is updated once per list however many subscribers there are.
        Observable.fromArray(*it.toTypedArray())
    }.share()

    override fun events(): Observable<ObservableList.ListChange> = changes.hide()

    private class TagItemsFlow(val upstream: Flow<List<SolroRia>?>) : Flow<List<SolroRia>> {
        override suspend fun collect(collector: FlowCollector<List<SolroRia>>) {
            upstream.collect(TagItemsCollector(collector))
        }
    }

    /**
     * Forwards every upstream list to the downstream collector, replacing null with an empty list.
     */
    private class TagItemsCollector(val collector: FlowCollector<List<SolroRia>>) : FlowCollector<List<SolroRia>?> {
        override suspend fun emit(value: List<SolroRia>?) {
            collector.emit(value ?: emptyList())
        }
    }

    private fun createTagItemsFlow(upstream: Flow<List<SolroRia>?>) = TagItemsFlow(upstream)
}
