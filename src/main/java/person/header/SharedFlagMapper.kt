/*
 * Maps each UserStatus emission to its isTeamMember flag for the presenter.
 */
package person.header

import io.reactivex.rxjava3.functions.Function
import mycard.UserStatus

object SharedFlagMapper : Function<Any?, Any?> {
    override fun apply(value: Any?): Any? = (value as UserStatus).isTeamMember
}
