/*
 * Shows a post's header row with its icon, title and relative posted time. Each holder view is
 * cast to the type it is given, so a different view type throws ClassCastException. @JvmStatic
 * lets Java call bind on the class directly.
 */
package app.feed.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.feed.post.NikkeiPostItem as TimelinePostItem
import app.feed.postitem.PostMetaHolder
import net.dorviria.post.ui.CustomRelativeTimeTextView

object TimelinePostBinder {
    @JvmStatic
    fun bind(
        viewHolder: PostMetaHolder,
        postItem: TimelinePostItem,
    ) {
        viewHolder.rootView.visibility = View.VISIBLE
        (viewHolder.likeCountText.value as ImageView).setImageResource(postItem.header.iconRes)
        (viewHolder.commentCountText.value as TextView).text = postItem.header.title
        (viewHolder.shareCountText.value as CustomRelativeTimeTextView).setReferenceTime(postItem.header.postedAt.time)
    }
}
