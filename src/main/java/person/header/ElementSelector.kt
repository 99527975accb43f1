/*
 * Function value whose type picks the mapping: 0 returns whether a PhoneNumber's number is
 * non-empty; any other type maps a CardDetailItem through toDetailState().
 */
package person.header

import app.persondetail.CardDetailItem
import app.persondetail.toDetailState
import net.dorviria.domain.person.PhoneNumber

class ElementSelector(
    val type: Int,
) : (Any) -> Any? {
    override
    operator fun invoke(data: Any): Any? {
        // An input that does not match the class the type expects throws ClassCastException.
        return when (type) {
            0 -> {
                data.let {
                    val pn = (it as PhoneNumber)
                    pn.number.isNotEmpty()
                }
            }

            else -> {
                (data as CardDetailItem).toDetailState()
            }
        }
    }
}
