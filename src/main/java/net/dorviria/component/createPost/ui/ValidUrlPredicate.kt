package net.dorviria.component.createPost.ui

import android.webkit.URLUtil

/**
 * Expects a String, as CharSequenceToStringMapper emits. Anything else throws ClassCastException.
 */
class ValidUrlPredicate <T: Any> : mc.i_2<Any> {
    override fun test(t: Any): Boolean {
        return URLUtil.isValidUrl(t as String)
    }
    companion object {
        @JvmField
        val INSTANCE = ValidUrlPredicate<Any>()
    }
}
