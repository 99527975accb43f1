package app.profile3

import career.ui.state.CareerListView
import career.ui.state.CareerListView.MoveEvent
import com.jakewharton.rxrelay3.PublishRelay
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.card.CardId

/**
 * Stores a temporary order of cards for the career list.
 * It reports [MoveEvent] when a card is moved by drag operation.
 * */
class CardOrderStore : CareerListView {

    private var cardIds = ArrayList<CardId>()
    private val changes = PublishRelay.create<MoveEvent>()

    override val cards: List<CardId> get() = cardIds

    /**
     * Copies the incoming list, so later edits to the caller's list and moves made here never
     * affect each other.
     */
    override fun updateCards(cardIdList: ArrayList<CardId>): Unit {
        cardIds = ArrayList(cardIdList)
    }

    override val state: Observable<MoveEvent> get() = changes.hide()

    /**
     * Both positions must be valid indices, or removeAt or add throws.
     */
    override fun onMove(fromPosition: Int, toPosition: Int) {
        // The list is reordered before the event is emitted, so subscribers reading cards see the
        // new order. For example, moving [a, b, c] from 0 to 2 gives [b, c, a].
        val card = cardIds.removeAt(fromPosition)
        cardIds.add(toPosition, card)
        changes.accept(MoveEvent(fromPosition, toPosition))
    }
}
