/*
 * Implements MentionEditor directly on a MentionableEditText. Text, selection and cursor calls map
 * onto the view's own properties, while input-method calls go through the view's input connection
 * or the system InputMethodManager.
 */
package app.mention2

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.view.inputmethod.InputMethodManager
import net.dorviria.common.ui.views.MentionableEditText

class EditTextMentionEditor(private val editText: MentionableEditText) : MentionEditor {
    override fun setText(text: SpannableStringBuilder) = editText.setText(text)
    override fun post(action: () -> Unit) {
        // The action is posted to the view's queue, so it runs later on the UI thread rather than
        // inside this call.
        editText.post { action() }
    }

    override fun setCursorVisible(visible: Boolean) {
        editText.isCursorVisible = visible
    }

    override fun isCursorVisible(): Boolean = editText.isCursorVisible

    override fun finishComposingText() {
        // When the view has no inputConnection, the safe call makes this a no-op.
        editText.inputConnection?.finishComposingText()
    }

    override fun getText(): Editable? = editText.text

    /**
     * Makes the input method drop its current session for this view and start a new one.
     */
    override fun restartInput() = editText.let { view ->
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.restartInput(view)
    }

    override fun setSelection(start: Int, end: Int) {
        editText.setSelection(start, end)
    }
}
