/*
 * Shows a system-sourced post's header: the source icon, its title, and a relative timestamp built
 * from postedAt.time.
 */
package app.feed.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.github.curioustechizen.ago.RelativeTimeTextView
import app.feed.post.FeedItem
import app.feed.postitem.PostTagsHolder

object PostMetaBinder {
    fun bindPostMeta(holder: PostTagsHolder, item: FeedItem.SystemSourceItem) {
        val source = item.systemSource
        val tagTitle = source.title
        // Each holder field is cast to the view type written into it, so a holder with other views
        // there throws ClassCastException.
        with(holder) {
            rootView.visibility = View.VISIBLE

            (tagsLayout.value as ImageView).setImageResource(source.iconRes)
            (tagText.value as TextView).text = tagTitle

            (moreTagText.value as RelativeTimeTextView).setReferenceTime(source.postedAt.time)
        }
    }
}
