package app.background

import mc.h_2
import net.dorviria.domain.card.CardId

/**
 * Discards the card id, so the chain carries only completion.
 */
object CardIdDoneMapper : h_2<CardId, Unit> {
  override fun apply(t: CardId) {}
}
