/*
 * Sets a TextView's text to a message rendered through MentionSpanner. Mentions from a
 * MentionSource become bold, colored and clickable, and actionLogger logs each tap.
 */
package app.feed.binding

import android.content.Context
import android.widget.TextView
import app.actionlog2.ActionLogger
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.person.PersonId

class MentionTextBinder(
    val context: Context,
    val actionLogger: ActionLogger,
) {
    fun setMentionText(
        view: TextView,
        mentionableMessage: MentionableMessage,
        onClick: (PersonId) -> Unit,
    ) {
        view.text = mentionableMessage.render(MentionSpanner(this, onClick))
    }
}
