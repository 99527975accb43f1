/*
 * Turns repository summary lists into display items for an ObservableList. Each emission replaces
 * the stored items and then fires one DataSetChanged, so get and size already reflect the new data
 * when listeners react. The upstream is shared and runs only while it is observed.
 */
package app.tagging

import android.content.Context
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import imageloading.LoadableImage
import io.reactivex.rxjava3.core.Observable
import net.dorviria.R
import tag.TagName

class GalriLiaList(
    private val context: Context,
    repository: GalriLiaSummaryRepository
) : ObservableList<GalriLiaItem> {

    /**
     * Stays empty until the first emission arrives through a subscribed itemsStream.
     */
    internal var items: List<GalriLiaItem> = emptyList()

    /**
     * Items are assigned before the change event is emitted. The cast widens DataSetChanged to
     * ListChange for the override's return type.
     */
    internal val itemsStream = repository.read()
        .toObservable()
        .doOnNext { summaries: List<GalriLiaSummary> ->
            items = summaries.map {
                val skillTag = it.skillTag
                // The icon URL is formatted from a string resource using the tag's group ID.
                GalriLiaItem(
                    skillTagID = skillTag,
                    personCount = it.peopleCount,
                    icon = LoadableImage.LoadableImageByUrl(
                        0,
                        context.getString(R.string.url_skill_tag_icon_public, skillTag.groupID.value)
                    ),
                    tagName = TagName.SkillTag(
                        japanese = skillTag.name.japanese,
                        english = skillTag.name.english
                    )
                )
            }
        }
        .map { ObservableList.ListChange.DataSetChanged() }
        .cast(ObservableList.ListChange::class.java)
        .publish()
        .refCount()

    override fun observeChanges(): Observable<ObservableList.ListChange> {
        return itemsStream
    }

    /**
     * Throws for any index outside 0 until size.
     */
    override fun get(index: Int): GalriLiaItem {
        return items[index]
    }

    override val size: Int get() {
        return items.size
    }

    override fun iterator(): Iterator<GalriLiaItem> {
        return ObservableListIterator(this)
    }
}
