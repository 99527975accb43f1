/*
 * Styles one rendered mention. For MentionSource elements it sets bold, the blue mention color and
 * a click span. The text of any other element comes back unchanged. The same Spannable it receives
 * is changed in place and returned.
 */
package app.feed.binding

import android.graphics.Typeface
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import app.mention.suggest.MentionSource
import net.dorviria.R
import net.dorviria.domain.mention.MentionElement
import net.dorviria.domain.person.PersonId

class MentionSpanner(
    private val binder: MentionTextBinder,
    private val onClick: (PersonId) -> Unit,
) : Function2<MentionElement, Spannable, Spannable> {
    override fun invoke(
        mentionElement: MentionElement,
        text: Spannable,
    ): Spannable {
        if (mentionElement is MentionSource) {
            val personIdClickCallback = PersonIdClickCallback(onClick, mentionElement)
            val mentionTextColor = ContextCompat.getColor(binder.context, R.color.eight_blue)
            // Each span runs from 0 to text.length, so the whole mention text is styled. The
            // exclusive flags keep text inserted at either edge out of the span.
            text.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(ForegroundColorSpan(mentionTextColor), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(MentionClickSpan(binder, personIdClickCallback), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }
}
