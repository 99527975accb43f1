/*
 * Shows or hides the company tag area for each compose state and, when shown, fills it with the
 * selected company names or a not-set label, coloured to match.
 */
package app.feed.post2

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.feed.createpost.PostComposer
import functions.Consumer2
import net.dorviria.R
import net.dorviria.component.createPost.ui.CreatePostEditorController

class CompanyTagsRenderer(val screen: CreatePostEditorController) : Consumer2<PostComposer.ComposeState> {
    override fun accept(it: PostComposer.ComposeState) {
        val isCompactMode = screen.isCompact
        val tagAreaView = screen.companyTagArea

        // Compact mode, any state other than OgpPreview, or an empty candidate list hides the
        // area; past this check it is smart-cast to OgpPreview.
        if (isCompactMode || it !is PostComposer.ComposeState.OgpPreview || it.ogpInfo.tagCandidates.isEmpty()) {
            tagAreaView.visibility = View.GONE
            return
        }

        tagAreaView.visibility = View.VISIBLE
        val hasSelectedTags = it.selectedCompanyTags.isNotEmpty()
        val context = screen.context

        val tagSeparator = context.getString(R.string.feed_create_post_company_tag_separation)
        val fallbackText = context.getString(R.string.feed_create_post_not_set)

        // Inside the lambda it is each selected tag, not the state; two tags give their two
        // company names joined by the separator string.
        val displayText = it.selectedCompanyTags.joinToString(tagSeparator) { it.companyName }
        (screen.companyTagList as TextView).text = if (hasSelectedTags) displayText else fallbackText

        val textColorRes = if (hasSelectedTags) R.color.very_dark_gray else R.color.light_gray
        (screen.companyTagList as TextView).setTextColor(ContextCompat.getColor(context, textColorRes))
    }
}
