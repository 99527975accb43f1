package net.dorviria.component.onboarding.ui

import android.text.TextUtils

import x1.c.a.e.m

object NotEmptyTextPredicate : m<Any?> {
    override fun test(text: Any?): Boolean {
        // Null and zero-length text both count as empty. A non-CharSequence throws.
        return !TextUtils.isEmpty(text as CharSequence?)
    }
}
