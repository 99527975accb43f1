/*
 * Binds a feed item's message into a view holder. An empty message hides the text view. Otherwise
 * the text is set with mention handling, and a mention tap opens a person page through
 * PostCallback code 0. URLs are then linked, and a link tap goes to the navigator's openUrl.
 */
package app.listeners

import android.text.util.Linkify
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import linktext.ClickableLinkMovementMethod
import app.post.PostNavigator
import app.feed.binding.MentionTextBinder
import postdetail.MessageViewHolder
import app.feed.post.FeedItem
import app.util4.Patterns

@StabilityInferred(parameters = 0)
class PostMessageBinder(
    val actions: PostNavigator,
    val mentionableMessageBinder: MentionTextBinder,
) {
    fun bindMessage(viewHolder: MessageViewHolder, postItem: FeedItem.HasCommentCount) {
        if (postItem.message.isEmpty()) {
            viewHolder.messageView.visibility = View.GONE
            // Returning early leaves the movement method and click settings from any earlier bind
            // of this holder in place.
            return
        }
        // VISIBLE is set explicitly because a reused holder may have been hidden by an earlier
        // empty message.
        viewHolder.messageView.visibility = View.VISIBLE
        val authorMessage = postItem.message

        mentionableMessageBinder.setMentionText(
            viewHolder.messageView,
            authorMessage,
            PostCallback(actions = this, type = 0)
        )
        // メッセージに含まれるリンクを反映させるために、テキストエリアに追加する
        Linkify.addLinks(viewHolder.messageView, Patterns.urlPattern, "")
        // The custom movement method sends each tapped link's URL to openUrl, instead of the
        // default link handling.
        viewHolder.messageView.movementMethod = ClickableLinkMovementMethod { url: String -> actions.openUrl(url) }
        viewHolder.messageView.isClickable = false
        viewHolder.messageView.isLongClickable = false
    }
}
