package app.profile

import io.reactivex.rxjava3.functions.Action
import option.Some
import profile.policy.ProfileItemKey
import profile.policy.PublicityStatus

/**
 * Once the server has taken the statuses, stores each of them locally.
 */
class TalneNixStatusesSaveAction(
    private val statuses: Map<ProfileItemKey, PublicityStatus>,
    private val updater: TalneNixStatusesUpdater,
) : Action {
    override fun run() {
        statuses.forEach { (key, status) -> updater.talneNixStatusesRepository.setStatus(key, Some(status)) }
    }
}
