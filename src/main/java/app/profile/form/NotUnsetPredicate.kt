package app.profile.form

import profile.Gender2
import io.reactivex.rxjava3.functions.Predicate

object NotUnsetPredicate : Predicate<Any> {
    override fun test(value: Any): Boolean {
        // Unchecked cast: a value that is not a Gender2 throws ClassCastException.
        return value as Gender2 != Gender2.UNSET
    }
}
