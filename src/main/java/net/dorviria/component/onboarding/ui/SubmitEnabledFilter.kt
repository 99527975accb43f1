package net.dorviria.component.onboarding.ui

import android.text.TextUtils
import io.reactivex.rxjava3.functions.Function
import r7.d

internal class SubmitEnabledFilter(private val owner: OcrConfirmPresenter) : Function<d, Boolean> {
    override fun apply(t: d): Boolean {
        val s = t.text
        val textInputEditText = t.view
        // Passes only when t.view shows no error and t.text is non-empty; a null error counts as none.
        return TextUtils.isEmpty(textInputEditText.error) && s.isNotEmpty()
    }
}
