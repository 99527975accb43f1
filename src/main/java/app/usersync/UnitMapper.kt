/*
 * Discards a loaded user status, so only the load's completion matters.
 */
package app.usersync

import io.reactivex.rxjava3.functions.Function
import mycard.UserStatus

internal object UnitMapper : Function<UserStatus, Unit> {
    override fun apply(t: UserStatus) = Unit
}
