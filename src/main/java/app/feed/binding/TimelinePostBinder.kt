package app.feed.binding

import android.view.View
import app.feed.post.TimelinePostItem
import app.feed.postitem.PostMetaHolder

object TimelinePostBinder {
    @JvmStatic
    fun bind(
        viewHolder: PostMetaHolder,
        postItem: TimelinePostItem,
    ) {
        // Shows the row, then fills icon, title and posted-at time from the item header.
        viewHolder.rootView.visibility = View.VISIBLE
        viewHolder.likeCountText.value.setImageResource(postItem.header.iconRes)
        viewHolder.commentCountText.value.text = postItem.header.title
        viewHolder.shareCountText.value.setReferenceTime(postItem.header.postedAt.time)
    }
}
