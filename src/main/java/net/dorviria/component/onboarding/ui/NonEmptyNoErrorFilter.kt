package net.dorviria.component.onboarding.ui

import android.text.TextUtils
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
import io.reactivex.rxjava3.functions.Function

internal class NonEmptyNoErrorFilter(private val owner: OcrConfirmPresenter) : Function<TextViewTextChangeEvent, Boolean> {
    override fun apply(t: TextViewTextChangeEvent): Boolean {
        val s = t.text
        val textInputEditText = t.view
        // Same test as SubmitEnabledFilter: no error on t.view and non-empty t.text.
        return TextUtils.isEmpty(textInputEditText.error) && s.isNotEmpty()
    }
}
