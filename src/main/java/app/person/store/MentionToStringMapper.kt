/*
 * Kind 0 maps a CardDetailItem to its detail state; any other kind returns a MentionElement's
 * string form.
 */
package app.person.store

import app.persondetail.CardDetailItem
import app.persondetail.toDetailState
import net.dorviria.domain.mention.MentionElement

class MentionToStringMapper(val kind: Int) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? = when (kind) {
        0 -> (p1 as CardDetailItem).toDetailState()
        else -> (p1 as MentionElement).toString()
    }
}
