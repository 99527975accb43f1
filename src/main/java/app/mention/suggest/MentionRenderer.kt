package app.mention.suggest

import android.text.Spannable
import net.dorviria.domain.mention.MentionElement

/**
 * Manage span on input text.
 */
interface MentionRenderer {
    /**
     * render text for input.
     *
     * @param element a mentioned element
     * @param text the input text
     * @return spanned input text
     */
    fun render(element: MentionElement, text: Spannable): Spannable
}
