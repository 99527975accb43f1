/*
 * Receives each emitted list of card states and stores it as the holder's current value.
 */
package app.cards

import app.persondetail.EvdeNoState
import io.reactivex.rxjava3.functions.Consumer

class CollectedCardsListConsumer(private val holder: PersonDetailItemsStore) : Consumer<List<EvdeNoState>> {
    override fun accept(cardStates: List<EvdeNoState>) {
        holder.value = cardStates
    }
}
