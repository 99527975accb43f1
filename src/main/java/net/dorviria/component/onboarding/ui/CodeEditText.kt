/*
 * A one-character code field chained to sibling fields in the same parent through their focus ids.
 * A paste is spread from the leftmost field forward, one character per field, instead of going
 * only into the tapped field.
 */
package net.dorviria.component.onboarding.ui

import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import app.onboarding3.ClipItemTextExtractor

class CodeEditText : AppCompatEditText {
    companion object {
        private const val DEFAULT_VALUE = 0
    }
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, DEFAULT_VALUE)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) :
        super(context, attrs, defStyle)

    /**
     * Follows nextFocusLeftId recursively and stops at the first field whose left id finds no
     * CodeEditText.
     */
    fun getLastLeftField(): CodeEditText {
        val nextLeftField = (parent as ViewGroup)
            .findViewById<View>(nextFocusLeftId) as? CodeEditText?
        return if (nextLeftField != null) nextLeftField.getLastLeftField() ?: this
        else this
    }

    /**
     * Keeps the first character and passes the rest forward, so "123" fills three fields with 1, 2
     * and 3. Characters beyond the chain are dropped, and empty text changes nothing.
     */
    fun distributeText(text: String) {
        text.getOrNull(0)?.let { c ->
            val nextRemainingText = text.drop(1)
            setText(c.toString())
            (parent as ViewGroup)
                .findViewById<View>(nextFocusForwardId)
                .let { it as? CodeEditText }
                ?.distributeText(nextRemainingText)
        }
    }

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText) {
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .primaryClip
                ?.let { primaryClip ->
                    val pastedText = (0 until primaryClip.itemCount)
                        .map(primaryClip::getItemAt)
                        .joinToString("", transform = ClipItemTextExtractor())

                    getLastLeftField().distributeText(pastedText)
                }
                ?: return true
        } else {
            return super.onTextContextMenuItem(id)
        }
        return true
    }
}
