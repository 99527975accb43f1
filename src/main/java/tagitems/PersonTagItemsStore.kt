/*
 * Keeps one person's tag list, which is a header plus one row per label when show-all is on, and
 * reports changes as ListChange events. personEvents reloads labels on the IO scheduler whenever
 * the person, labels or labellings change, and signals a full refresh. showAllEvents rebuilds the
 * list when the flag toggles and signals row ranges instead. events() merges both streams.
 */
package tagitems

import android.content.Context
import app.db.LabelDao
import app.db.LabellingDao
import app.db.PersonRepository
import app.observable.list.ObservableList.ListChange
import app.person2.SelfPersonChecker
import app.persondetail.CardDetailItem.TagListItem
import app.persondetail.TagListItemSource
import app.persondetail2.PersonDetailBooleanFlow
import app.rx.zip.mapIndexed
import app.rx.zip.observeOnMainThread
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.person.PersonId
import tag.TagItem
import tag.resolveDisplayName

class PersonTagItemsStore(
    private val context: Context,
    private val personDao: PersonRepository,
    private val labelDao: LabelDao,
    labellingDao: LabellingDao,
    private val myTagShowAllStore: PersonDetailBooleanFlow,
    private val personId: PersonId,
    private val myPersonIdChecker: SelfPersonChecker,
) : TagListItemSource {

    private var currentItems: List<TagListItem.TagContent> = listOf()
    private var tags = emptyList<TagListItem>()
    private var previousTagsSize = 0

    override val value: List<TagListItem> get() = tags

    @Suppress("UNCHECKED_CAST")
    override fun events(): Observable<ListChange> {
        // mapIndexed passes each emission's index to ResetOnZeroReducer, which turns the emission
        // at index zero into DataSetChanged. The unchecked cast lets the reducer accept the merged
        // Any stream.
        return Observable.merge<Any>(personEvents, showAllEvents)
            .mapIndexed(ResetOnZeroReducer() as (Any, Int) -> Any)
            .cast(ListChange::class.java)
            .hide()
    }

    /**
     * distinctUntilChanged stops a repeated flag value from emitting another insert or remove.
     */
    private val showAllEvents: Observable<ListChange> = myTagShowAllStore.observe()
        .distinctUntilChanged()
        .observeOn(Schedulers.io())
        .map {
            buildTagItems(personId) to it
        }
        .observeOnMainThread()
        .doOnNext {
            // The old size is captured before tags is replaced; otherwise the removed range would
            // use the new, shorter size.
            previousTagsSize = tags.size
            tags = it.first
        }.flatMap {
            when (it.second) {
                // A header plus 3 tags gives size 4, so rows 1..3 are inserted and the header at 0
                // is updated. An empty or header-only list gives an empty range.
                true -> Observable.fromArray(
                    ListChange.ItemRangeInserted(1..(it.first.size - 1)),
                    ListChange.ItemChanged(0)
                )
                // With 4 rows before hiding, rows 1..3 are removed, matching what was inserted.
                false -> Observable.fromArray(
                    ListChange.ItemRangeRemoved(1..(previousTagsSize - 1)),
                    ListChange.ItemChanged(0)
                )
            }
        }
        .share()

    /**
     * startWithItem(Unit) makes each subscription load labels at once instead of waiting for the
     * first change.
     */
    private val personEvents: Observable<ListChange> = Observable
        .merge<Any>(
            personDao.observePerson(personId),
            labelDao.observeChanges(),
            labellingDao.changes.hide()
        )
        .startWithItem(Unit)
        .observeOn(Schedulers.io())
        .doOnNext {
            currentItems = labelDao.getLabelsForPerson(personId).map { label ->
                TagItem.MyTag(label.labelId, label.labelName)
            }.map { myTagItem ->
                TagListItem.TagContent(myTagItem)
            }
        }
        .map { buildTagItems(personId) }
        .observeOnMainThread()
        .doOnNext { tags = it }
        .map { ListChange.DataSetChanged() }
        .cast(ListChange::class.java)
        .share()

    private fun buildTagItems(personId: PersonId): List<TagListItem> {
        // No tags for an unknown person or for the user's own card
        if (personDao.loadPerson(personId.value, false) == null
            || myPersonIdChecker.isMe(personId)
        ) {
            return emptyList()
        }

        // Three labels give TagCountTitle.MyTag(3); no labels give the plain title.
        val title = if (currentItems.isEmpty()) {
            TagListItem.TagHeader.TagHeaderTitle.TagTitleStyle.PlainTagTitle
        } else {
            TagListItem.TagHeader.TagHeaderTitle.TagCountTitle.MyTag(currentItems.size)
        }

        val tagHeaderItem = TagListItem.TagHeader(
            title,
            currentItems.map { tagContent ->
                tagContent.value.tagName.resolveDisplayName(context)
            },
            TagListItem.TagType.MY_TAG,
            myTagShowAllStore.value && currentItems.isNotEmpty(),
            true
        )

        // Tag rows then sit at positions 1..n, which is what the ranges in showAllEvents assume.
        if (myTagShowAllStore.value) {
            return listOf(tagHeaderItem, *currentItems.toTypedArray())
        }

        return listOf(tagHeaderItem)
    }
}
