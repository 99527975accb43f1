/*
 * Presents the current user's skill taggings as a list for display, with a header and a footer
 * around the tags only when there is at least one tag.
 */
package app.galrilia

import android.content.Context
import app.observable.list.ObservableList
import app.observable.list.ObservableListIterator
import app.person2.SelfPersonChecker
import app.tagging.TagListItem
import imageloading.LoadableImage
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import net.dorviria.R
import tag.TagItem

class SkillTagListAdapter(
    private val context: Context,
    private val storage: SkillTaggingsStorage,
    private val idChecker: SelfPersonChecker
) : ObservableList<TagListItem> {

    /**
     * Filters the stored list anew on every access, so one get call filters it several times.
     */
    val filteredTags: List<GalriLia>
        get() = storage.value.filter{
            idChecker.isMe(it.personId)
        }

    /**
     * Every storage emission becomes a DataSetChanged, with no per-item change detail.
     */
    override fun observeChanges(): Observable<ObservableList.ListChange> =
        storage.store.observe().map(SkillTagListMapper)

    /**
     * With 3 tags, size is 5: index 0 is the header, 1..3 map to tags 0..2, and 4 is the footer.
     * With no tags, size is 0.
     */
    override fun get(index: Int): TagListItem {
        // One extra item before and one after the tags, only when there are tags
        val footerIndex = filteredTags.size + if (!filteredTags.isEmpty()) 1 else 0
        val headerIndex = 0
        return when {
            // With tags present this range is just index 0; with none it is empty.
            index in headerIndex until 0 + if (!filteredTags.isEmpty()) 1 else 0 -> {
                TagListItem.Header
            }
            // With n tags this matches only index n+1; with none it is empty.
            index in footerIndex until size -> {
                TagListItem.Footer
            }
            else -> {
                // Takes off the header's offset, so index 1 maps to tag 0.
                val item = filteredTags[index - if (!filteredTags.isEmpty()) 1 else 0]

                // The icon URL comes from a string resource chosen by public or private kind and
                // formatted with the tag's group ID.
                val tagUrl =
                        when (item.kind) {
                            GalriLia.Kind.PUBLIC -> {
                                context.getString(R.string.url_skill_tag_icon_public, item.skillTag.groupID.value)
                            }
                            GalriLia.Kind.PRIVATE -> {
                                context.getString(R.string.url_skill_tag_icon_private, item.skillTag.groupID.value)
                            }
                        }
                TagListItem.Content(TagItem.SkillTag2(
                    item.skillTag.id,
                    LoadableImage.LoadableImageByUrl(0, tagUrl),
                    true,
                    item.skillTag.name.japanese,
                    item.skillTag.name.english,
                    ""))
            }
        }
    }

    /**
     * Example: 3 tags give 3+1+1 = 5; none give 0.
     */
    override val size: Int
        get() = filteredTags.size + (if (!filteredTags.isEmpty()) 1 else 0) + (if (!filteredTags.isEmpty()) 1 else 0)

    override fun iterator(): Iterator<TagListItem> = ObservableListIterator(this)

    private object SkillTagListMapper : Function<List<GalriLia>, ObservableList.ListChange> {
        override fun apply(it: List<GalriLia>): ObservableList.ListChange =
            ObservableList.ListChange.DataSetChanged()
    }
}
