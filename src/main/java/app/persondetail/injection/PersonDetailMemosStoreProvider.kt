/*
 * Supplies the PersonDetailEvents for one person as a PersonMemoList built from the person id and
 * the memoDao and imageMemoDao held by MemoDaoHolder.
 */
package app.persondetail.injection

import app.persondetail2.PersonDetailEvents
import net.dorviria.domain.person.PersonId
import person.header.MemoDaoHolder
import person.header.PersonMemoList

object PersonDetailMemosStoreProvider {
    @JvmStatic
    fun provideStore(module: PersonDetailMemosModule, personDetailMemosStoreFactory: MemoDaoHolder, personId: PersonId): PersonDetailEvents =
        PersonMemoList(personId, personDetailMemosStoreFactory.memoDao, personDetailMemosStoreFactory.imageMemoDao)
}
