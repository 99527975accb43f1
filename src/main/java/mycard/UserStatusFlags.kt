package mycard

import observable.store.StateSource
import java.util.Locale

/**
 * A state source of UserStatus that also exposes three boolean flags directly.
 */
interface UserStatusFlags : StateSource<UserStatus> {

    val isTemporaryUser: Boolean

    val hasAppReviewFlag: Boolean

    val isEightTeamMember: Boolean

    val isContactsSyncEnabled: Boolean

    /** Nikkei linking is offered to users in Japan. */
    fun isNikkeiEnabled(): Boolean = value.country == Locale.JAPAN.country
}
