/*
 * Renders a mention by returning the given text unchanged, with no spans or styling added.
 */
package app.mention2

import android.text.Spannable
import app.mention.suggest.MentionRenderer
import net.dorviria.domain.mention.MentionElement

class PlainMentionRenderer : MentionRenderer {
    override fun render(element: MentionElement, text: Spannable): Spannable =
        text
}
