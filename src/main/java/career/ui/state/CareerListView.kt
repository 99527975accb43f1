/*
 * Exposes move events as a stream alongside card ids, with calls to replace the cards and report a
 * move.
 */
package career.ui.state

import net.dorviria.domain.card.CardId
import io.reactivex.rxjava3.core.Observable

interface CareerListView {
    val state: Observable<MoveEvent>
    val cards: List<CardId>

    fun updateCards(cards: ArrayList<CardId>)
    fun onMove(from: Int, to: Int)

    data class MoveEvent(val from: Int, val to: Int)
}
