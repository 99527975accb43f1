/*
 * Lists who may see a profile item, gives each choice a string resource for its label, and
 * converts between the constants and two integer JSON encodings.
 */
package profile.policy

import androidx.annotation.StringRes
import net.dorviria.R

enum class PublicityStatus(@StringRes val titleResId: Int) {
    ACTIVATED_USER(R.string.privacy_setting_release_select_eight_user),
    LINKED_USER(R.string.privacy_setting_release_select_exchange),
    PRIVATE(R.string.privacy_setting_profile_url_private),
    ;

    /**
     * Every constant has a value in this encoding: ACTIVATED_USER is 20, LINKED_USER is 30 and
     * PRIVATE is 40.
     */
    val myProfilePolicyJsonValue: Int
        get() = when(this) {
            PublicityStatus.ACTIVATED_USER -> 20
            PublicityStatus.LINKED_USER -> 30
            PublicityStatus.PRIVATE -> 40
        }

    /**
     * PRIVATE has no value in this encoding and throws, so only ACTIVATED_USER and LINKED_USER
     * round-trip through it.
     */
    private val publicityJsonValue: Int
        get() = when(this) {
            PublicityStatus.ACTIVATED_USER -> 1
            PublicityStatus.LINKED_USER -> 2
            PublicityStatus.PRIVATE -> throw UnsupportedOperationException("$this is not included in publicityJsonValue")
        }

    fun toMyProfilePolicyJsonValue(): Int = myProfilePolicyJsonValue

    fun toPublicityJsonValue(): Int = publicityJsonValue

    companion object {
        /**
         * PRIVATE is filtered out because find would otherwise read its throwing
         * publicityJsonValue. With the filter, fromPublicityJsonValue(2) gives LINKED_USER and
         * fromPublicityJsonValue(3) throws IllegalArgumentException.
         */
        private val publicityStatuses: List<PublicityStatus> =
            entries.filter { it != PRIVATE }

        fun fromPublicityJsonValue(publicity: Int): PublicityStatus =
            publicityStatuses.find { it.publicityJsonValue == publicity }
                ?: throw IllegalArgumentException("$publicity is unexpected value.")
    }
}
