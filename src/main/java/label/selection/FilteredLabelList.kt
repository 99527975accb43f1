/*
 * Keeps a cached list of labels that are not yet selected and whose names contain the filter text,
 * always ending with one empty entry. A change to the label table, the selection or the filter
 * text triggers a rebuild on the computation scheduler. The new list is then stored on the main
 * thread and reported as a whole-data-set change, so get and size read the list swapped in just
 * before the event.
 */
package label.selection

import app.db.LabelDao
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.label.LabelId
import app.observable.list.ObservableList.ListChange
import app.observable.list.ObservableListIterator
import garrino.observeOnMainObservable
import tag.TagListProvider
import app.label.ui.StringSource
import app.label.ui.TagItem
import app.label.ui.TagItem.TagItemContent
import app.label.ui.TagItem.TagItemEmpty
import app.label.ui.TagItemSource

class FilteredLabelList(
    private val labelDao: LabelDao,
    private val labelStorage: TagListProvider<LabelId>,
    private val filterTextStorage: StringSource,
) : TagItemSource<LabelId> {

    /**
     * Built eagerly at construction, so size is at least one even before anything subscribes.
     */
    private var filteredLabels = buildFilteredLabels()

    /**
     * Each event from any of the three merged sources triggers a full rebuild from current values;
     * the event payload itself is ignored.
     */
    override fun observeChanges(): Observable<ListChange> =
        Observable.merge(labelDao.observeChanges(), labelStorage.observe(), filterTextStorage.observe())
            .observeOn(Schedulers.computation())
            .map { buildFilteredLabels() }
            .observeOnMainObservable()
            .doOnNext { filteredLabels = it }
            .map { ListChange.DataSetChanged() }

    // Labels not yet selected whose name matches the filter text, followed by a trailing empty entry
    private fun buildFilteredLabels(): List<TagItem<LabelId>> {
        // Reads every label on each rebuild; the construction-time build runs on whatever thread
        // creates this object.
        val allLabels = labelDao.getAllLabels()
            .map { TagItemContent(it.label.labelId, it.label.labelName, it.numberOfLabelledPeople) }
        return (
            allLabels.filter {
                // Matching is a case-sensitive substring test, so an empty filter text matches
                // every label name.
                it.labelId !in labelStorage.value &&
                    it.labelName.contains(filterTextStorage.value, ignoreCase = false)
            } + listOf(TagItemEmpty<LabelId>())
        )
    }

    override fun get(index: Int): TagItem<LabelId> =
        filteredLabels[index]

    override val size: Int
        get() = filteredLabels.size

    override fun iterator(): Iterator<TagItem<LabelId>> =
        ObservableListIterator(this)
}
