/*
 * Wraps a MentionRenderer as a plain function value, forwarding each render call unchanged.
 */
package app.mention.suggest

import android.text.Spannable
import net.dorviria.domain.mention.MentionElement

class MentionRendererAdapter(private val renderer: MentionRenderer) : Function2<MentionElement, Spannable, Spannable> {
    override fun invoke(element: MentionElement, text: Spannable): Spannable = renderer.render(element, text)
}
