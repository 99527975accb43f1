/*
 * Accepts a new publicity choice, which may be absent, for one profile item.
 */
package profile.policy

import option.Option

interface PublicityStatusUpdater {
    fun setStatus(key: ProfileItemKey, status: Option<PublicityStatus>)
}
