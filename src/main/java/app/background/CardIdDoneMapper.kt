/*
 * An Rx mapper that discards a CardId, so the chain carries only Unit.
 */
package app.background

import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.card.CardId

object CardIdDoneMapper : Function<CardId, Unit> {
  override fun apply(t: CardId) {}
}
