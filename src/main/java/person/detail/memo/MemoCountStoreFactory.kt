/*
 * Builds a new memo count store for the given person and hands it the memo repository that this
 * factory holds.
 */
package person.detail.memo

import app.db.MemoRepository
import app.keystore.StoreGetter
import net.dorviria.domain.person.PersonId

class MemoCountStoreFactory(private val memoDao: MemoRepository) : StoreGetter<PersonId, PersonDetailMemoCountStore> {
  override fun get(personId: PersonId): PersonDetailMemoCountStore {
    return PersonDetailMemoCountStore(personId, memoDao)
  }

}
