/*
 * Builds the display list of selected labels in the order they are stored. A change from the label
 * table or the selection triggers a rebuild on the computation scheduler. The cached list is
 * replaced on the main thread, and then a whole-data-set change is emitted. The list is built once
 * at construction, so size is at least one before any subscription.
 */
package label.selection

import app.db.LabelDao
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.label.LabelId
import app.observable.list.ObservableList.ListChange
import app.observable.list.ObservableListIterator
import garrino.observeOnMainObservable
import tag.TagLabel
import tag.TagLabelFlow
import tag.TagListProvider

class SelectedLabelList(
    private val labelDao: LabelDao,
    private val storage: TagListProvider<LabelId>,
) : TagLabelFlow<LabelId> {

    private var labels = buildLabelList()

    override fun observeChanges(): Observable<ListChange> =
        Observable.merge(labelDao.observeChanges(), storage.observe())
            .observeOn(Schedulers.computation())
            .map { buildLabelList() }
            .observeOnMainObservable()
            .doOnNext { labels = it }
            .map { ListChange.DataSetChanged() }

    // A placeholder entry comes first, followed by the stored labels that still exist in the database
    private fun buildLabelList(): List<TagLabel<LabelId>> {
        val labelsFromDb = labelDao.getAllLabels()
        // Stored ids with no matching database label are dropped. For example, stored ids [3, 7]
        // with only 7 in the database give the placeholder plus label 7, for a size of two.
        val dbLabelList = storage.value.mapNotNull { labelId ->
            val tag = labelsFromDb.firstOrNull { it.label.labelId == labelId } ?: return@mapNotNull null
            TagLabel.Content(tag.label.labelId, tag.label.labelName)
        }
        return listOf(TagLabel.Placeholder<LabelId>()) + dbLabelList

    }

    override fun get(index: Int): TagLabel<LabelId> =
        labels[index]

    override val size: Int
        get() = labels.size

    override fun iterator(): Iterator<TagLabel<LabelId>> =
        ObservableListIterator(this)
}
