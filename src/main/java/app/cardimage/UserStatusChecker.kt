package app.cardimage

import mycard.UserStatusFlags

class UserStatusChecker(
    private val userStatusStore: UserStatusFlags
) {

    /**
     * Reads the current flag value on every call; nothing is cached.
     */
    fun isActive(): Boolean =
        userStatusStore.value.isActive()
}
