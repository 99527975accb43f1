/*
 * Shows an event-share footer and wires its action text to PostClickListener2, which reads
 * actionLogger and postItemActions back from this binder.
 */
package app.feed.binding

import android.view.View
import app.actionlog2.ActionLogger
import app.feed.post.EventSharePostItem
import app.feed.postitem.ProfileSectionHolder
import app.post.PostNavigator
import net.dorviria.domain.actionlog.ActionId
import option.Option

class PostFooterBinder(
    val actionLogger: ActionLogger,
    val postItemActions: PostNavigator
) {
    fun bindFooter(holder: ProfileSectionHolder, item: EventSharePostItem, actionId: Option<ActionId>) {
        if (item != null) {
            holder.rootView.visibility = View.VISIBLE
            holder.actionText.setOnClickListener(PostClickListener2(this, actionId, item))
            // The attendee view appears for any nonzero attendeeCount and is hidden at zero.
            holder.attendeeView.visibility =
                if (item.attendeeCount != 0) View.VISIBLE else View.GONE
        } else {
            // Otherwise the whole footer, attendee view included, is hidden.
            holder.rootView.visibility = View.GONE
        }
    }
}
