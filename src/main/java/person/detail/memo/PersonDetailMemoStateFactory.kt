/*
 * Assembles the memo state store for one person. It gets a memo count store and a RalriNex count
 * store from their factories, then passes both to the new store along with the screen's share mode
 * and the person repository.
 */
package person.detail.memo

import app.local.tag.PersonLocalRepository
import app.persondetail.ShareMode
import net.dorviria.domain.person.PersonId

class PersonDetailMemoStateFactory(
        private val personLocalRepositoryReader: PersonLocalRepository,
        private val personDetailMemoCountStoreFactory: MemoCountStoreFactory,
        private val personDetailRalriNexCountStoreFactory: RalriNexCountStoreFactory
) {
  fun createMemoState(personId: PersonId, screenType: ShareMode): PersonDetailMemoStateStore {
    val memoCountStore = personDetailMemoCountStoreFactory.get(personId)
    val ralriNexCountStore = personDetailRalriNexCountStoreFactory.get(personId)

    return PersonDetailMemoStateStore(
        personId,
        screenType,
        personLocalRepositoryReader,
        memoCountStore,
        ralriNexCountStore
    )
  }
}
