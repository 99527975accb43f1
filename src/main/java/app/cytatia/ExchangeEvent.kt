/*
 * Defines the closed set of events for an exchange flow: an error carrying a message, a start, a
 * reset, and two navigation events carrying the person, their relation and the virtual card.
 */
package app.cytatia

import net.dorviria.domain.person.PersonId
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioTokenId
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioVirtualCard
import enums.UserRelation

sealed class ExchangeEvent {
  data class ShowError(val message: String) : ExchangeEvent()
  object Start : ExchangeEvent()
  data class GotoReceived(val personId: PersonId,
                          val personKind: UserRelation,
                          val tokenId: WelrerioTokenId,
                          val welrerioVirtualCard: WelrerioVirtualCard) : ExchangeEvent()

  /**
   * Unlike GotoReceived, this event carries no token id.
   */
  data class GotoReturned(val personId: PersonId,
                          val personKind: UserRelation,
                          val welrerioVirtualCard: WelrerioVirtualCard) : ExchangeEvent()

  object Reset: ExchangeEvent()
}
