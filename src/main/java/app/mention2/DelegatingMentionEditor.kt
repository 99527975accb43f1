/*
 * Forwards each MentionEditor call to a swappable delegate, so callers can hold one editor before
 * a real view is bound. While delegate is null, commands are dropped silently and getText returns
 * null.
 */
package app.mention2

import android.text.Editable
import android.text.SpannableStringBuilder

class DelegatingMentionEditor : MentionEditor {

    /**
     * Reassigning it redirects all later calls; earlier dropped calls are not replayed.
     */
    var delegate: MentionEditor? = null

    override fun setText(text: SpannableStringBuilder) {
        delegate?.setText(text)
    }

    override fun post(action: () -> Unit) {
        delegate?.post(action)
    }

    override fun setCursorVisible(visible: Boolean) {
        delegate?.setCursorVisible(visible)
    }

    /**
     * This method has no result to fall back on, so an unbound delegate throws
     * IllegalStateException here instead of being ignored.
     */
    override fun isCursorVisible(): Boolean =
        delegate?.isCursorVisible() ?: throw IllegalStateException("A delegate for EditText is not bound.")

    override fun finishComposingText() {
        delegate?.finishComposingText()
    }

    override fun getText(): Editable? = delegate?.getText()

    override fun restartInput() {
        delegate?.restartInput()
    }

    override fun setSelection(start: Int, end: Int) {
        delegate?.setSelection(start, end)
    }
}
