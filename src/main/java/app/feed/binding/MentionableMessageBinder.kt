/*
 * Fills a post's quote text with mentions and clickable URLs. After layout it decides whether
 * authorText appears, based on whether the text overflows maxLines. Mention taps and URL taps both
 * go to the shared PostNavigator; URL taps reach it through PostCallbackAdapter.
 */
package app.feed.binding

import android.text.util.Linkify
import android.view.View
import app.cardimage.doOnGlobalLayout
import app.cardimage.setVisibleOrGone
import app.feed.postitem.PostQuoteHolder
import app.post.PostNavigator
import app.text.UrlClickMovementMethod
import app.util4.Patterns
import net.dorviria.domain.mention.MentionableMessage
import option.NoneOption

class MentionableMessageBinder(
    val actions: PostNavigator,
    private val mentionableMessageBinder: MentionTextBinder
) {

    fun bindMessage(holder: PostQuoteHolder, msg: MentionableMessage, useQuoteText: Boolean = false) {
        // useQuoteText only picks which view is shown or hidden; the text itself is always written
        // to quoteText.
        val target = if (useQuoteText) holder.quoteText else holder.rootView

        // An empty message only hides the target and returns before any text, listener or link is
        // set.
        if (msg.isEmpty()) {
            target.visibility = View.GONE
            return
        }
        mentionableMessageBinder.setMentionText(holder.quoteText, msg) { personId ->
            actions.openPersonPage(personId, NoneOption)
        }
        // URL spans are added to whatever text setMentionText left in quoteText.
        Linkify.addLinks(
            holder.quoteText,
            Patterns.urlPattern,
            ""
        )
        target.visibility = View.VISIBLE
        holder.quoteText.movementMethod = UrlClickMovementMethod(PostCallbackAdapter(this))
        // These run after movementMethod because assigning a movement method to a TextView turns
        // clickable and long-clickable back on.
        holder.quoteText.isClickable = false
        holder.quoteText.isLongClickable = false

        // lineCount is only meaningful once the text is laid out, so the check waits for a global
        // layout. For example, maxLines 3 and lineCount 5 shows authorText.
        holder.quoteText.doOnGlobalLayout {
            (holder.authorText.value as View).setVisibleOrGone(holder.quoteText.maxLines < holder.quoteText.lineCount)
        }
    }
}
