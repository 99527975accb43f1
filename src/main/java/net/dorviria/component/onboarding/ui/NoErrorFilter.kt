package net.dorviria.component.onboarding.ui

import android.text.TextUtils
import io.reactivex.rxjava3.functions.Function
import r7.d

internal class NoErrorFilter(private val owner: OcrConfirmPresenter) : Function<d, Boolean> {
    override fun apply(t: d): Boolean {
        // Unlike the non-empty filters, empty text passes here; only a shown error blocks it.
        return TextUtils.isEmpty(t.view.error)
    }
}
