/*
 * Decides whether a person id is mine by comparing its raw value with the repository's stored id.
 */
package app.person2

import app.person.data.MyPersonIdRawValueRepository
import net.dorviria.domain.person.PersonId

class SelfPersonChecker(
  private val personIdRawValueRepository: MyPersonIdRawValueRepository,
) {
  fun isMe(personId: PersonId): Boolean =
    personId.value == personIdRawValueRepository.getMyPersonId()
}
