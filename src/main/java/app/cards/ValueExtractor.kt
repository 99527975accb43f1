/*
 * Reduces a UserStatus to its isPremium2 flag for change detection.
 */
package app.cards

import io.reactivex.rxjava3.functions.Function
import mycard.UserStatus

object ValueExtractor : Function<UserStatus, Boolean> {
    override fun apply(it: UserStatus): Boolean = it.isPremium2
}
