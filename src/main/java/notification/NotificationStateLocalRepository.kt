/*
 * Derives whether send info is required from app preferences, re-evaluating once at start and on
 * every preference change.
 */
package notification

import android.content.Context
import app.contact.status.SendInfoStatus
import app.preferences.AppPreferences
import kotlinx.coroutines.rx3.asFlow
import json.toStore
import io.reactivex.rxjava3.functions.Function
import net.dorviria.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

internal class NotificationStateLocalRepository(
    private val context: Context,
    private val sharedPreferences: AppPreferences
) : NotificationStateRepository {

    /**
     * Each change is reduced to Unit and startWithItem emits once immediately, so collectors get a
     * status without waiting; distinctUntilChanged passes only changes of status.
     */
    override fun getStream(): Flow<SendInfoStatus> =
        sharedPreferences
            .sharedPreferences
            .toStore()
            .map(PairToUnitMapper)
            .startWithItem(Unit)
            .asFlow()
            .map {
                // A failed FCM token send wins; otherwise a stored version that differs from the
                // fcm_notification_version resource, e.g. stored 2 against resource 3, also
                // requires sending.
                when {
                    sharedPreferences.isFailedToSendFcmToken -> SendInfoStatus.REQUIRE_SEND_INFO
                    sharedPreferences.lastSendingNotificationVersion !=
                        context.resources.getInteger(R.integer.fcm_notification_version) -> SendInfoStatus.REQUIRE_SEND_INFO
                    else -> SendInfoStatus.READY
                }
            }
            .distinctUntilChanged()

    private object PairToUnitMapper : Function<Pair<*, *>, Unit> {
        // Ignores the pair, since only the fact that a change happened matters.
        override fun apply(pair: Pair<*, *>) {}
    }
}
