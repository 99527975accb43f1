package app.premium.billing

import mc.h_2
import mycard.UserStatus

/**
 * Reduces a status to the team member flag, the only status field visibility depends on.
 */
internal object PremiumFlagMapper : h_2<UserStatus, Boolean> {
    override fun apply(it: UserStatus) = it.isTeamMember
}
