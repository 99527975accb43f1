/*
 * Mirrors every label in the database as a display item. Label loading runs on the computation
 * scheduler, and the cached items list is replaced on the main thread before a whole-data-set
 * change is emitted. Until the first emission, items is empty and size is zero. The get method
 * converts each cached entry to its UI form on each call instead of storing converted items.
 */
package label.selection

import app.db.LabelDao
import app.db.SQLiteLabelSummary
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.label.Label
import app.observable.list.ObservableList
import app.observable.list.ObservableList.ListChange
import app.observable.list.ObservableListIterator
import garrino.observeOnMainObservable
import app.label.ui.LabelListItem
import app.label.ui.LabelListItem.LabelListItemContent
import app.label.ui.LabelListItem.LabelListItemNone

class LabelItemList(private val labelDao: LabelDao) : ObservableList<LabelListItem> {

    /**
     * EmptyItem stands for the leading "none" row, and TagLabelItem wraps one database label
     * summary.
     */
    sealed class LabelItem {
        object EmptyItem : LabelItem()
        class TagLabelItem(val tag: SQLiteLabelSummary) : LabelItem()
    }

    private var items: List<LabelItem> = emptyList()

    override fun observeChanges(): Observable<ListChange> =
        labelDao.observeChanges()
            .startWithItem(LabelDao.LabelChangeEvent.Cleared)
            .observeOn(Schedulers.computation())
            .map { labelDao.getAllLabels() }
            .observeOnMainObservable()
            .doOnNext { tags ->
                // With any labels present, a leading "none" entry precedes them
                items =
                    if (tags.isEmpty()) {
                        listOf()
                    } else {
                        // Example: three labels in the database give four items, where index 0 is
                        // the none entry and indices 1 to 3 are the labels.
                        listOf(LabelItem.EmptyItem) + tags.map { LabelItem.TagLabelItem(it) }
                    }
            }
            .map { ListChange.DataSetChanged() }

    override fun get(index: Int): LabelListItem =
        when (val item = items[index]) {
            LabelItem.EmptyItem -> LabelListItemNone
            is LabelItem.TagLabelItem -> {
                val labelId = item.tag.label.labelId
                // The label's id and name fill both the plain fields and a user-defined Label, and
                // the count comes from the summary's number of labelled people.
                LabelListItemContent(
                    id = labelId,
                    name = item.tag.label.labelName,
                    label = Label.UserDefined(item.tag.label.labelId, item.tag.label.labelName),
                    number = item.tag.numberOfLabelledPeople
                )
            }
        }

    override val size: Int
        get() = items.size

    override fun iterator(): Iterator<LabelListItem> =
        ObservableListIterator(this)
}
