/*
 * Shows a clickable count of education entries beyond those already displayed on a post, or hides
 * the text view when none are left over.
 */
package app.postui

import android.view.View
import android.widget.TextView
import app.cardimage.setPluralText
import app.feed.post.FeedItem
import app.post.PersonPostNavigator
import net.dorviria.R

fun TextView.bindEducationText(
    totalCount: Int,
    postItem: FeedItem.PostItem,
    displayCount: Int,
    postItemListActions: PersonPostNavigator
) {
    // For example, totalCount 5 and displayCount 2 show the plural text for 3; equal counts, or a
    // smaller total, hide the view.
    if (totalCount > displayCount) {
        visibility = View.VISIBLE
        setPluralText(
            R.plurals.feed_post_profile_education_other,
            totalCount - displayCount
        )
        setOnClickListener(
            PostClickListener(
                postItemListActions,
                postItem
            )
        )
    } else {
        visibility = View.GONE
    }
}
