/*
 * Declares a factory type whose constructor takes the context, data sources and repositories for a
 * friend's basic info.
 */
package app.cards

import android.content.Context
import app.db.PersonRepository
import app.local.tag.PersonLocalRepository
import app.realm.LiveRealm
import mycard.UserStatusFlags
import promotion.PromotionRepositoryFactory
import user.preferences.UserStatusRepository

/**
 * Only userStatusStore, realmManager and personLocalRepositoryReader are kept as properties; the
 * other parameters are not stored.
 */
class FriendBasicInfoStoreFactory(
    context: Context,
    personDao: PersonRepository,
    val userStatusStore: UserStatusFlags,
    premiumPromotionStoreFactory: PromotionRepositoryFactory,
    val realmManager: LiveRealm,
    val personLocalRepositoryReader: PersonLocalRepository,
    userStatusRepository: UserStatusRepository
)
