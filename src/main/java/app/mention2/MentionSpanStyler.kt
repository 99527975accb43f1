/*
 * Highlights a mention by putting one background-color span over the whole Spannable when the
 * element is a MentionSource. Any other element comes back untouched. Both cases return the same
 * text object, changed in place when a span is added.
 */
package app.mention2

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import androidx.core.content.ContextCompat
import app.mention.suggest.MentionRenderer
import app.mention.suggest.MentionSource
import net.dorviria.R
import net.dorviria.domain.mention.MentionElement

class MentionSpanStyler(context: Context) : MentionRenderer {

    /**
     * The color is resolved once at construction, so later resource changes need a new styler.
     */
    private val mentionColor = ContextCompat.getColor(context, R.color.mention_background_color)

    override fun render(element: MentionElement, text: Spannable): Spannable =
        when (element) {
            is MentionSource -> text.also {
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the
                // highlight.
                text.setSpan(
                    BackgroundColorSpan(mentionColor),
                    0,
                    text.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            else -> text
        }
}
