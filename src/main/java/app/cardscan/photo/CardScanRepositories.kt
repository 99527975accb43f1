/*
 * Holds a Realm handle and a PromotionRepositoryFactory that is built from that handle once, when
 * this object is created.
 */
package app.cardscan.photo

import app.db.PersonRepository
import app.premium.billing.PersonPremiumStatusRepository
import app.realm.LiveRealm
import net.dorviria.datasource.sqlite.PhotoDataStore
import promotion.PromotionRepositoryFactory

internal class CardScanRepositories(
    photoDataDao: PhotoDataStore,
    personDao: PersonRepository,
    val realmManager: LiveRealm,
    fenbeRaStatusFactory: PromotionStatusMapper,
    premiumStatusStore: PersonPremiumStatusRepository
) {
    val promotionRepositoryFactory = PromotionRepositoryFactory(realmManager)
}
