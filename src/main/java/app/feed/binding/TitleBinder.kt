/*
 * Makes the source row visible and fills it with the source's icon and title, casting each holder
 * view to the type it needs. @JvmStatic exposes bind to Java as a static method.
 */
package app.feed.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.feed.post.FeedItem
import app.feed.postitem.PostLinkHolder2

object TitleBinder {
    @JvmStatic
    fun bind(
        viewHolder: PostLinkHolder2,
        postItem: FeedItem.NikkeiSourceItem,
    ) {
        val source = postItem.style
        val text = source.title
        viewHolder.rootView.visibility = View.VISIBLE
        (viewHolder.linkText.value as ImageView).setImageResource(source.iconRes)
        (viewHolder.previewImage.value as TextView).text = text
    }
}
