/*
 * Renderer function that adds no spans, returning the same Spannable it receives.
 */
package app.mention.suggest

import android.text.Spannable
import net.dorviria.domain.mention.MentionElement

class NoOpMentionRenderer : Function2<MentionElement, Spannable, Spannable> {
    override fun invoke(element: MentionElement, text: Spannable): Spannable = text
}
