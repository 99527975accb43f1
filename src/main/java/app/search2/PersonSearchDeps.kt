/*
 * Bundles a Realm manager with the premium and search-count stores; only realmManager is kept as a
 * property.
 */
package app.search2

import app.realm.LiveRealm
import app.premium.billing.PersonPremiumStatusRepository

class PersonSearchDeps(
    val realmManager: LiveRealm,
    premiumStatusStore: PersonPremiumStatusRepository,
    realmEightPersonSearchCountStore: PersonSearchCountStore
)
