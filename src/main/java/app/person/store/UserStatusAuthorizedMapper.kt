/*
 * Maps a user status to whether its first my-card entry status is authorized.
 */
package app.person.store

import io.reactivex.rxjava3.functions.Function
import mycard.UserStatus

object UserStatusAuthorizedMapper : Function<UserStatus, Boolean> {
    override fun apply(userStatus: UserStatus): Boolean {
        return userStatus.firstMyCardEntryStatus.isAuthorized
    }
}
