package net.dorviria.common.domain.usecase.premium

import mc.h_2
import mycard.UserStatus

/**
 * Keeps no state, so one shared object serves every call.
 */
internal object DiscardResultMapper : h_2<UserStatus, Unit> {
    override fun apply(t: UserStatus) {
        // Only completion matters; the loaded status is dropped.
        return Unit
    }
}
