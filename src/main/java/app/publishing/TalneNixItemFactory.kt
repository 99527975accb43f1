/*
 * Creates a new item for each requested key, and each item is bound to the one repository this
 * factory was given.
 */
package app.publishing

import profile.policy.ProfileItemKey
import profile.policy.ProfileItemStatusSource

class TalneNixItemFactory(
    val repository: TalneNixStatusesRepositoryImpl,
) : ProfileItemStatusSource {

    override fun getStatusFlow(itemKey: ProfileItemKey): TalneNixItem =
        TalneNixItem(repository, itemKey)
}
