/*
 * Answers user status queries from AppPreferences. observe emits whenever the
 * SHARED_KEY_USER_STATUS preference changes, maps each change to value and casts it to UserStatus.
 * value falls back to a freshly built default when nothing is stored, so callers never get null.
 * Some flags are read from that status, while others come straight from preference fields.
 */
package app.user

import android.content.Context
import app.preferences.AppPreferences
import app.preferences.observePreference
import app.util4.AppVersion
import io.reactivex.rxjava3.core.Observable
import mycard.LatestCardCandidate
import mycard.MyCardEntryStatus
import mycard.UserStatus
import mycard.UserStatusFlags
import subscription.SubscriptionStatus
import java.util.Locale

class UserStatusStore(
    context: Context, private val eightSharedPreferences: AppPreferences
) : UserStatusFlags {

    /**
     * The cast makes any emission that is not a UserStatus fail the stream with
     * ClassCastException.
     */
    override fun observe(): Observable<UserStatus> =
        eightSharedPreferences.observePreference("SHARED_KEY_USER_STATUS") {
            value
        }.cast(UserStatus::class.java)

    /**
     * With nothing stored, every read builds a new default: ids -1, empty names, not premium, a
     * temporary user, nothing shown.
     */
    override val value: UserStatus get() =

        eightSharedPreferences.getUserStatus() ?: UserStatus(
            applicationVersion = AppVersion("1.0.0"),
            eightId = -1,
            personId = -1,
            userName = "",
            country = "",
            language = "",
            firstMyCardEntryStatus = MyCardEntryStatus.BEFORE_UPLOAD,
            firstMyCardCardId = -1,
            premiumStatus = SubscriptionStatus.No.value,
            displayCardConditions = emptyList(),
            isTemporaryUser = true,
            appReviewFlag = false,
            hasProposedPeople = false,
            unReadScoutRoomId = -1,
            accountRegistrationNaviVisible = false,
            genderBirthdayNaviVisible = false,
            isEightTeamMember = false,
            latestCardCandidate = LatestCardCandidate()
        )

    /**
     * Locale.JAPAN.country is "JP".
     */
    override val isTemporaryUser: Boolean get() = value.country == Locale.JAPAN.country

    /**
     * Read from the preference field, not from value.appReviewFlag.
     */
    override val hasAppReviewFlag: Boolean get() = eightSharedPreferences.isStudentBusinessCardCreationFlow

    /**
     * Taken from value, so it is false while nothing is stored, as set by the default.
     */
    override val isEightTeamMember: Boolean get() = value.isEightTeamMember

    override val isContactsSyncEnabled: Boolean get() = eightSharedPreferences.isContactsSyncEnabled

}
