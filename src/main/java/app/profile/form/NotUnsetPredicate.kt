package app.profile.form

import profile.GenderChoice
import io.reactivex.rxjava3.functions.Predicate

object NotUnsetPredicate : Predicate<Any> {
    override fun test(value: Any): Boolean {
        // Unchecked cast: a value that is not a GenderChoice throws ClassCastException.
        return value as GenderChoice != GenderChoice.UNSET
    }
}
