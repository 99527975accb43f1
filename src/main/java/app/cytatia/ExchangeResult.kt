/*
 * Models an exchange outcome: success with person, relation, token and card, or failure with a
 * message.
 */
package app.cytatia

import net.dorviria.domain.person.PersonId
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioTokenId
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioVirtualCard
import enums.UserRelation

sealed class ExchangeResult {
  data class Success(val personId: PersonId,
                     val personKind: UserRelation,
                     val tokenId: WelrerioTokenId,
                     val welrerioVirtualCard: WelrerioVirtualCard) : ExchangeResult()
  /**
   * Carries only a message, with no person or card data.
   */
  data class Failed(val message: String) : ExchangeResult()
}
