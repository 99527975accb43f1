package app.sync4

import android.view.View
import app.db.CardDao
import net.dorviria.component.onair.ui.EventDetailActivity
import net.dorviria.domain.card.Card
import net.dorviria.domain.card.CardId

/**
 * Kind 0 looks up the card for a [CardId]; any other kind forwards a clicked [View] to the [EventDetailActivity].
 */
class ClickHandler(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    /**
     * Kind decides how target and p1 are cast; a pair of the wrong types throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when(kind) {
        // The lookup always asks for the Eight card type.
        0 -> (target as CardDao).findCard((p1 as CardId).value, Card.CardType.Eight)
        else -> EventDetailActivity.onViewClick(target as EventDetailActivity, p1 as View)
    }
}
