/*
 * Creates a RalriNex count store for a person. It first builds that person's main-card person id
 * source from the item store factory, then pairs it with the RalriNex API held by this factory.
 */
package person.detail.memo

import app.cards.ItemStoreFactory
import app.persondetail.PersonIdSource as CardEntityPersonIdSource
import app.keystore.StoreGetter
import net.dorviria.domain.person.PersonId
import welrovio.RalriNexApi

class RalriNexCountStoreFactory(
        private val ralriNexLocalRepositoryReader: RalriNexApi,
        private val sharedFriendCardMainCardPersonIdStoreFactory: ItemStoreFactory
) : StoreGetter<PersonId, RalriNexCountStore> {
  override fun get(personId: PersonId): RalriNexCountStore {
    val mainCardPersonIdStore: CardEntityPersonIdSource = sharedFriendCardMainCardPersonIdStoreFactory.createItemStore(personId)

    return RalriNexCountStore(ralriNexLocalRepositoryReader, mainCardPersonIdStore)
  }
}
