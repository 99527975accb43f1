/*
 * Function value whose type picks the mapping: 0 returns whether a PhoneNumber's number is
 * non-empty; any other type returns a MentionElement's toSpannable().
 */
package person.header

import net.dorviria.domain.mention.MentionElement
import net.dorviria.domain.person.PhoneNumber

class ElementFilter(
    val type: Int,
) : (Any) -> Any? {
    override
    operator fun invoke(data: Any): Any? {
        // An input of the wrong class for the chosen type throws ClassCastException.
        return when (type) {
            0 -> {
                data.let {
                    val pn = (it as PhoneNumber)
                    pn.number.isNotEmpty()
                }
            }

            else -> {
                (data as MentionElement).toSpannable()
            }
        }
    }
}
