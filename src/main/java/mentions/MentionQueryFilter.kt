package mentions

import app.cardimage.AppUiUtils
import app.feed.createpost.PostComposer
import io.reactivex.rxjava3.functions.Predicate
import net.dorviria.component.createPost.ui.CreatePostActivity

/**
 * Passes inserted text that ends a word (a space or a line break) or that is the pasted clipboard
 * text, the two cases TagSplitter splits or takes whole.
 */
class MentionQueryFilter(
    private val owner: PostComposer,
    private val activity: CreatePostActivity,
) : Predicate<String> {
    override fun test(it: String) =
        (it.isNotEmpty() && it.isBlank()) || it == AppUiUtils.getClipboardText(activity)
}
