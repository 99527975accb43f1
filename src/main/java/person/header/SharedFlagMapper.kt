package person.header

import mycard.UserStatus

object SharedFlagMapper : mc.h_2<Any?, Any?> {
    /**
     * Throws ClassCastException unless the value is a UserStatus.
     */
    override fun apply(value: Any?): Any? = (value as UserStatus).isTeamMember
}
