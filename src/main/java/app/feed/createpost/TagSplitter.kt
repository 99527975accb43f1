package app.feed.createpost

import app.cardimage.AppUiUtils
import io.reactivex.rxjava3.functions.Function
import java.util.regex.Pattern
import net.dorviria.component.createPost.ui.CreatePostActivity

class TagSplitter(
    private val owner: PostComposer,
    private val activity: CreatePostActivity,
    private val text: String
) : Function<String, List<String>> {
    // Pasted clipboard text is taken whole; otherwise the words of the text without the last one.
    override fun apply(it: String) = if (it == AppUiUtils.getClipboardText(activity) && it.length > 1)
        /**
         * A one-character clipboard match falls through to splitting.
         */
        listOf(it)
    else Pattern.compile("\\n|\\s").split(text, -1).dropLast(1)
}
