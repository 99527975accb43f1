/*
 * Fills the company tag row of a post. The row is hidden when there are no tags; otherwise it
 * shows the tag names joined by a localized separator, and a tap opens the tag list.
 */
package app.feed.binding

import android.content.Context
import android.view.View
import app.feed.post.FeedItem
import app.feed.postitem.ContainerHolder
import app.post.PostNavigator
import net.dorviria.R

class CompanyListBinder(
    val context: Context,
    val postItemActions: PostNavigator,
) {
    fun bindCompanyTags(viewHolder: ContainerHolder, postItem: FeedItem.CompanyTagsItem, isSubItem: Boolean) {
        if (postItem.companyTags.isEmpty()) {
            viewHolder.rootView.visibility = View.GONE
        } else {
            viewHolder.rootView.visibility = View.VISIBLE
            val separator = context.getString(R.string.company_list_tab_separator)
            viewHolder.contentView.value.text = postItem.companyTags.joinToString(separator = separator) { it.tagName }
            // Sub items wrap across all lines, while top-level rows show a single line.
            viewHolder.contentView.value.maxLines = if (isSubItem) Int.MAX_VALUE else 1
            viewHolder.rootView.setOnClickListener(PostClickListener(this, postItem, 0))
        }
    }
}
