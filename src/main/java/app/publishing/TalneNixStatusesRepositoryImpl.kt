package app.publishing

import com.jakewharton.rxrelay3.PublishRelay
import cardsync.CardSyncAction
import java.util.concurrent.ConcurrentHashMap
import option.Option
import profile.policy.ProfileItemKey
import profile.policy.PublicityStatus
import profile.policy.PublicityStatusUpdater
import io.reactivex.rxjava3.core.Observable

class TalneNixStatusesRepositoryImpl : PublicityStatusUpdater, CardSyncAction {

    val itemKeySubject: PublishRelay<ProfileItemKey> = PublishRelay.create()

    // Written from the API calls' threads (the policy and the options responses arrive on two at once), read on main.
    val statusByItemKey = ConcurrentHashMap<ProfileItemKey, Option<PublicityStatus>>()

    val itemKeyStream: Observable<ProfileItemKey> = itemKeySubject.hide()

    override fun setStatus(itemKey: ProfileItemKey, status: Option<PublicityStatus>) {
        // Stored before publishing the key, so subscribers reading the map get the new status.
        statusByItemKey[itemKey] = status
        synchronized(itemKeySubject) {
            itemKeySubject.accept(itemKey)
        }
    }

    override fun execute() {
        // Clearing publishes nothing; observers see NONE only on their next read.
        statusByItemKey.clear()
    }
}
