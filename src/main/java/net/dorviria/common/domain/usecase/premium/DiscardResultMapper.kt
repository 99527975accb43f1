package net.dorviria.common.domain.usecase.premium

import io.reactivex.rxjava3.functions.Function
import mycard.UserStatus

/**
 * Keeps no state, so one shared object serves every call.
 */
internal object DiscardResultMapper : Function<UserStatus, Unit> {
    override fun apply(t: UserStatus) {
        // Only completion matters; the loaded status is dropped.
        return Unit
    }
}
