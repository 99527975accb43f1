package mycard

import observable.store.StateSource

/**
 * A state source of UserStatus that also exposes three boolean flags directly.
 */
interface UserStatusFlags : StateSource<UserStatus> {

    val isTemporaryUser: Boolean

    val hasAppReviewFlag: Boolean

    val isEightTeamMember: Boolean

    val isContactsSyncEnabled: Boolean
}
