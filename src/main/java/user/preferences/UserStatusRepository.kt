/*
 * Wraps the UserStatus stored in AppPreferences as flag checks and as a Flow that rereads it
 * whenever the status key changes.
 */
package user.preferences

import app.preferences.AppPreferences
import io.reactivex.rxjava3.core.Maybe
import mycard.UserStatus
import app.util4.toStore
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.flow.Flow

class UserStatusRepository(
    val preferences: AppPreferences,
) {

    /**
     * Throws IllegalStateException when no status is stored, whereas isPremium falls back to
     * false.
     */
    fun isStatusFlagSet(): Boolean {
        return preferences.getUserStatus()?.isEightTeamMember ?: throw IllegalStateException("user status is null")
    }

    /** Reads the stored status; with none stored the user counts as not premium. */
    suspend fun isPremium(): Boolean = preferences.getUserStatus()?.isPremium ?: false

    /**
     * The initial Unit yields the current status at once, and a null status makes the Maybe empty,
     * so it is skipped rather than emitted.
     */
    fun observeUserStatus(): Flow<UserStatus> =
            preferences.preferences.toStore()
                .filter(UserStatusKeyFilter)
                .map(UnitMapper)
                .startWithItem(Unit)
                .flatMapMaybe { Maybe.fromCallable<UserStatus> { preferences.getUserStatus() } }.asFlow()
}
