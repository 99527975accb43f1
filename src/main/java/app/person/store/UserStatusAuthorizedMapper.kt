package app.person.store

import mycard.UserStatus

object UserStatusAuthorizedMapper : mc.h_2<UserStatus, Boolean> {
    override fun apply(userStatus: UserStatus): Boolean {
        // Only the first my-card entry's status is consulted, so later entries never change the
        // result.
        return userStatus.firstMyCardEntryStatus.isAuthorized
    }
}
