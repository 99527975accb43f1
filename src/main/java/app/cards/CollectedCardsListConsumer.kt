package app.cards

import app.persondetail.EvdeNoState

class CollectedCardsListConsumer(private val holder: PersonDetailItemsStore) : mc.e_2<List<EvdeNoState>> {
    override fun accept(cardStates: List<EvdeNoState>) {
        // Each accept replaces the whole list. Nothing is merged or compared here.
        holder.value = cardStates
    }
}
