/*
 * Accepts only non-null, non-empty character sequences; non-CharSequence input throws on the cast.
 */
package net.dorviria.component.onboarding.ui

import android.text.TextUtils
import io.reactivex.rxjava3.functions.Predicate


object NotEmptyTextPredicate : Predicate<Any?> {
    override fun test(text: Any?): Boolean {
        return !TextUtils.isEmpty(text as CharSequence?)
    }
}
