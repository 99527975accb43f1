/*
 * Lists the text-field operations mention handling needs, so it can drive an EditText directly or
 * through a delegate that may not be bound yet.
 */
package app.mention2

import android.text.Editable
import android.text.SpannableStringBuilder

interface MentionEditor {

    fun setText(text: SpannableStringBuilder)
    fun post(action: () -> Unit)

    fun setCursorVisible(visible: Boolean)

    fun isCursorVisible(): Boolean

    fun finishComposingText()

    fun getText(): Editable?

    fun restartInput()

    fun setSelection(start: Int, end: Int)
}
