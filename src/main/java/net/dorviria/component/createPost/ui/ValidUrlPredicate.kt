/*
 * Filters URL strings with URLUtil.isValidUrl; items must be String, and INSTANCE is one shared
 * stateless predicate.
 */
package net.dorviria.component.createPost.ui

import android.webkit.URLUtil
import io.reactivex.rxjava3.functions.Predicate

class ValidUrlPredicate <T: Any> : Predicate<Any> {
    override fun test(t: Any): Boolean {
        return URLUtil.isValidUrl(t as String)
    }
    companion object {
        @JvmField
        val INSTANCE = ValidUrlPredicate<Any>()
    }
}
