package net.dorviria.component.onboarding.ui

import android.text.TextUtils
import io.reactivex.rxjava3.functions.Function
import r7.d

internal class NonEmptyNoErrorFilter(private val owner: OcrConfirmPresenter) : Function<d, Boolean> {
    override fun apply(t: d): Boolean {
        val s = t.text
        val textInputEditText = t.view
        // Same test as SubmitEnabledFilter: no error on t.view and non-empty t.text.
        return TextUtils.isEmpty(textInputEditText.error) && s.isNotEmpty()
    }
}
