/*
 * Kind 0 reads a Card's companyId; other kinds cast the input to String.
 */
package app.sync4

import net.dorviria.domain.card.Card

class CardFieldMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when(kind) {
        0 -> (p1 as Card).companyId
        else -> p1 as String
    }
}
