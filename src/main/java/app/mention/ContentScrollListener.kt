package app.mention

import net.dorviria.common.ui.views.MentionableEditText
import net.dorviria.component.createPost.ui.ContentAreaScrollView

/**
 * While mention candidates are shown, keeps the line with the edit text's cursor inside the
 * scrolled content area, so the text being completed stays visible when the area scrolls.
 */
class ContentScrollListener(
    private val contentArea: ContentAreaScrollView,
    private val editText: MentionableEditText,
    private val initializer: MentionCandidateInitializer,
) : (Int, Int, Int, Int) -> Unit {
    override fun invoke(left: Int, top: Int, oldLeft: Int, oldTop: Int) {
        val layout = editText.layout ?: return
        val line = layout.getLineForOffset(editText.selectionStart.coerceAtLeast(0))
        val lineTop = editText.top + editText.paddingTop + layout.getLineTop(line)
        val lineBottom = editText.top + editText.paddingTop + layout.getLineBottom(line)
        if (lineBottom > top + contentArea.height) {
            contentArea.scrollTo(left, lineBottom - contentArea.height)
        } else if (lineTop < top) {
            contentArea.scrollTo(left, lineTop)
        }
    }
}
