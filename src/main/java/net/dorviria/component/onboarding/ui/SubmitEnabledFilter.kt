package net.dorviria.component.onboarding.ui

import android.text.TextUtils
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
import io.reactivex.rxjava3.functions.Function

internal class SubmitEnabledFilter(private val owner: OcrConfirmPresenter) : Function<TextViewTextChangeEvent, Boolean> {
    override fun apply(t: TextViewTextChangeEvent): Boolean {
        val s = t.text
        val textInputEditText = t.view
        // Passes only when t.view shows no error and t.text is non-empty; a null error counts as none.
        return TextUtils.isEmpty(textInputEditText.error) && s.isNotEmpty()
    }
}
