package app.profile.form

import profile.GenderChoice
import mc.i_2

object NotUnsetPredicate : i_2<Any> {
    override fun test(value: Any): Boolean {
        // Unchecked cast: a value that is not a GenderChoice throws ClassCastException.
        return value as GenderChoice != GenderChoice.UNSET
    }
}
