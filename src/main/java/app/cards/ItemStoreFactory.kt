/*
 * Builds one store per person id, each wired to the single collected-cards source the factory
 * holds; the store class is the aliased MainCardPersonIdStoreImpl.
 */
package app.cards

import collected.cards.CollectedCardsSource
import person.detail.memo.MainCardPersonIdStoreImpl as SharedFriendCardDetailStore
import net.dorviria.domain.person.PersonId

class ItemStoreFactory(
    private val sharedCollectedCardsLocalRepositoryReader: CollectedCardsSource,
) {
    fun createItemStore(personId: PersonId) = SharedFriendCardDetailStore(
        personId,
        sharedCollectedCardsLocalRepositoryReader,
    )
}
