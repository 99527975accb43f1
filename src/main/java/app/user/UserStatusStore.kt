package app.user

import android.content.Context
import app.preferences.AppPreferences
import app.preferences.observePreference
import app.util4.AppVersion
import jc.l_2
import mycard.LatestCardCandidate
import mycard.MyCardEntryStatus
import mycard.UserStatus
import mycard.UserStatusFlags
import subscription.SubscriptionStatus
import java.util.Locale

internal class UserStatusStore(
    context: Context, private val eightSharedPreferences: AppPreferences
) : UserStatusFlags {

    override fun observe(): l_2<UserStatus> =
        eightSharedPreferences.observePreference("SHARED_KEY_USER_STATUS") {
            value
        }

    /**
     * With nothing stored, every read builds a new default: ids -1, empty email and names, trial
     * true, nothing blocked.
     */
    override val value: UserStatus get() =

        eightSharedPreferences.userStatus ?: UserStatus(
            appVersion = AppVersion("1.0.0"),
            id = -1,
            enabledSubscriptionOptions = -1,
            email = "",
            firstName = "",
            lastName = "",
            myCardEntryStatus = MyCardEntryStatus.BEFORE_UPLOAD,
            myCardSelectId = -1,
            subscriptionStatus = SubscriptionStatus.No.value,
            accessStatus = emptyList(),
            isTrial = true,
            isBlocked = false,
            isBlockedReason = false,
            businessCardId = -1,
            isStudentBusinessCardCreationFlow = false,
            isHomeVisit = false,
            isUploadVerified = false,
            latestCardCandidate = LatestCardCandidate()
        )

    /**
     * Locale.JAPAN.country is "JP"; isEightTeamMember runs the identical check.
     */
    override val isTemporaryUser: Boolean get() = value.country == Locale.JAPAN.country

    /**
     * This reads the isStudentBusinessCardCreationFlow preference directly, not the stored status.
     */
    override val hasAppReviewFlag: Boolean get() = eightSharedPreferences.isStudentBusinessCardCreationFlow

    override fun isEightTeamMember(): Boolean = value.country == Locale.JAPAN.country

}
