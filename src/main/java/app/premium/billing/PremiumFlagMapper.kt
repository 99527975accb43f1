/*
 * Maps a user status to its team-member flag so it can be passed to an RxJava map operator.
 */
package app.premium.billing

import io.reactivex.rxjava3.functions.Function
import mycard.UserStatus

internal object PremiumFlagMapper : Function<UserStatus, Boolean> {
    override fun apply(it: UserStatus) = it.isTeamMember
}
