/*
 * Maps a text-change event to true only when its view shows no error; a null error and an empty
 * error both count as none.
 */
package net.dorviria.component.onboarding.ui

import android.text.TextUtils
import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
import io.reactivex.rxjava3.functions.Function

internal class NoErrorFilter(private val owner: OcrConfirmPresenter) : Function<TextViewTextChangeEvent, Boolean> {
    override fun apply(t: TextViewTextChangeEvent): Boolean {
        return TextUtils.isEmpty(t.view.error)
    }
}
