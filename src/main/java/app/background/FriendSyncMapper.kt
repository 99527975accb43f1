package app.background

import jc.l_2
import mc.h_2

class FriendSyncMapper(private val owner: PersonCardLoader, private val personIdLong: Long
) : h_2<Unit, l_2<Unit>> {
  /**
   * Makes the same request and save as CardSetSyncMapper, but is triggered by Unit instead of a
   * card set.
   */
  override fun apply(t: Unit): l_2<Unit> {
    return owner.apiProvider.create(owner.apiProvider.apiClass).getContactExchangeDates(personIdLong).map(ContactTimestampSaver(owner, personIdLong))
  }
}
