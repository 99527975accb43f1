/*
 * Immutable snapshot of a user's account state. The premium tier is kept as a raw Int and decoded
 * on each read. The trailing properties expose existing fields under other names.
 */
package mycard

import app.util4.AppVersion
import subscription.SubscriptionStatus

data class UserStatus(
    val applicationVersion: AppVersion,
    val eightId: Long,
    val personId: Long,
    val userName: String,
    val country: String,
    val language: String,
    val firstMyCardEntryStatus: MyCardEntryStatus,
    val firstMyCardCardId: Long,
    val premiumStatus: Int,
    val displayCardConditions: List<Int>,
    val isTemporaryUser: Boolean,
    val appReviewFlag: Boolean,
    val hasProposedPeople: Boolean,
    val unReadScoutRoomId: Long,
    val accountRegistrationNaviVisible: Boolean,
    val genderBirthdayNaviVisible: Boolean,
    val isEightTeamMember: Boolean,
    val latestCardCandidate: LatestCardCandidate,
    val settingsUpdateMessage: String? = null,
    val isSettingsUpdateRequired: Boolean = false,
) {
    /**
     * Recomputed on every access by decoding premiumStatus through SubscriptionStatus.fromValue,
     * so any handling of unknown codes comes from that method.
     */
    val isPremium2: Boolean
        get() = SubscriptionStatus.fromValue(premiumStatus).isPremium

    // The same values under the names some readers use.
    val isPremium: Boolean get() = isPremium2
    val isTeamMember: Boolean get() = isEightTeamMember
    val myPersonId: Long get() = personId
    val name: String get() = userName
    val countryCode: String get() = country
    val isTemporary: Boolean get() = isTemporaryUser
    /**
     * accountStatus, status and cardStatus all return firstMyCardEntryStatus, so a change to that
     * field changes all three.
     */
    val accountStatus: MyCardEntryStatus get() = firstMyCardEntryStatus
    val status: MyCardEntryStatus get() = firstMyCardEntryStatus
    val cardStatus: MyCardEntryStatus get() = firstMyCardEntryStatus
}
