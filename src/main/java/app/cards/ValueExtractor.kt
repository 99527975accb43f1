package app.cards

import mycard.UserStatus

/**
 * Reduces a status change to its isPremium2 flag alone.
 */
object ValueExtractor : mc.h_2<UserStatus, Boolean> {
    override fun apply(it: UserStatus): Boolean = it.isPremium2
}
