/*
 * Flattens an array of item lists into one list in source order, [[a, b], [c]] giving [a, b, c];
 * other element types throw.
 */
package app.person.store

import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.person.detail.ProfileCardListItem

object ProfileCardListCombiner : Function<Array<Any?>, List<ProfileCardListItem>> {
    override fun apply(values: Array<Any?>): List<ProfileCardListItem> {
        val lists = values.map { profileCardsObject ->
            (profileCardsObject as List<*>).map { it as ProfileCardListItem }
        }
        return lists.flatten()
    }
}
