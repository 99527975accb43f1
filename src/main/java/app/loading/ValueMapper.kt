package app.loading

import app.userstatus.StartLoadingStatus
import mc.h_2
import mycard.UserStatus

/**
 * Ignores the incoming UserStatus and always returns the fixed result.
 */
class ValueMapper<T, R>(val result: StartLoadingStatus) : h_2<UserStatus, StartLoadingStatus> {
    override fun apply(it: UserStatus) = result
}
