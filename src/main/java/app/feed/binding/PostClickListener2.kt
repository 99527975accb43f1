/*
 * Handles a tap on an event-share footer's action text. It logs the optional action id, then
 * reports the post as unsupported to the PostNavigator.
 */
package app.feed.binding

import android.view.View
import app.actionlog.logIfPresent
import app.feed.post.EventSharePostItem
import app.feed.post.FeedItem
import net.dorviria.domain.actionlog.ActionId
import option.Option

class PostClickListener2(
    private val receiver: PostFooterBinder,
    private val actionId: Option<ActionId>,
    private val item: EventSharePostItem
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Logging runs first, so the tap is recorded even if the cast below throws.
        receiver.actionLogger.logIfPresent(actionId)
        // Throws ClassCastException unless the EventSharePostItem also implements
        // FeedItem.PostItem.
        val postId = (item as FeedItem.PostItem).postId
        receiver.postItemActions.onUnsupportedPost(postId)
    }
}
