package net.dorviria.component.onboarding.ui

import android.text.TextUtils
import mc.h_2
import r7.d

internal class NonEmptyNoErrorFilter(private val owner: OcrConfirmPresenter) : h_2<d, Boolean> {
    override fun apply(t: d): Boolean {
        val s = t.b
        val textInputEditText = t.a
        // Same test as SubmitEnabledFilter: no error on t.a and non-empty t.b.
        return TextUtils.isEmpty(textInputEditText.error) && s.isNotEmpty()
    }
}
