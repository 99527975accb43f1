/*
 * Rx function that ignores each incoming UserStatus and returns the fixed StartLoadingStatus it
 * holds.
 */
package app.loading

import app.userstatus.StartLoadingStatus
import io.reactivex.rxjava3.functions.Function
import mycard.UserStatus

class ValueMapper<T, R>(val result: StartLoadingStatus) : Function<UserStatus, StartLoadingStatus> {
    override fun apply(it: UserStatus) = result
}
