package app.cardimage

import mycard.UserStatusFlags

class UserStatusChecker(
    internal val userStatusStore: UserStatusFlags
) {

    /**
     * Reads the current flag value on every call; nothing is cached. Active means premium: the
     * contacts sync it gates is a premium feature.
     */
    fun isActive(): Boolean =
        userStatusStore.value.isPremium
}
