/*
 * Contract for a flow of primary cards plus an untyped card list.
 */
package cardflow

import kotlinx.coroutines.flow.Flow
import net.dorviria.domain.card.Card

interface CardStreamSource {
    fun getPrimaryCardStream(): Flow<Card>
    fun getCards(): ArrayList<*>
}
