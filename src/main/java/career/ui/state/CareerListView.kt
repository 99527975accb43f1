package career.ui.state

import net.dorviria.domain.card.CardId
import app.observable.EventObservable

/**
 * MoveEvent carries the same from/to positions that onMove receives.
 */
interface CareerListView {
    val state: EventObservable
    val cards: List<CardId>

    fun updateCards(cards: ArrayList<CardId>)
    fun onMove(from: Int, to: Int)

    data class MoveEvent(val from: Int, val to: Int)
}
