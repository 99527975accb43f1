/*
 * Logs a mention tap, then passes the clicked view to the person callback. The no-op
 * updateDrawState keeps ClickableSpan's default link color and underline off.
 */
package app.feed.binding

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class MentionClickSpan(
    private val binder: MentionTextBinder,
    private val onClick: PersonIdClickCallback,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        binder.actionLogger.logIndex(111010880)
        onClick.invoke(widget)
    }

    override fun updateDrawState(textPaint: TextPaint) = Unit
}
