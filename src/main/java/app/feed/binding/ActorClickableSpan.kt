/*
 * A clickable span that passes its actor to an ActionLambda when tapped and leaves the text paint
 * unchanged.
 */
package app.feed.binding

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.feed.post.FeedItem

class ActorClickableSpan(
    val onActorClick: ActionLambda,
    val actor: FeedItem.FeedEntry.HavingActorEntry.ActorInfo) :
    ClickableSpan() {
    override fun onClick(textView: View) {
        onActorClick.invoke(actor)
    }

    /**
     * The empty override skips ClickableSpan's default link colour and underline; the bold comes
     * from a separate StyleSpan.
     */
    override fun updateDrawState(ds: TextPaint) = Unit
}
