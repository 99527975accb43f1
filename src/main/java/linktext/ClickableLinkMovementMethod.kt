/*
 * Handles only a finger lift on a URL span. It maps the touch point to a character offset, and
 * when a URLSpan covers that offset it passes the URL to the callback and consumes the event.
 * Every other touch goes to LinkMovementMethod.
 */
package linktext

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * A LinkMovementMethod that hands a tapped URL link to [onUrlClick] instead of opening it.
 * Other spans (mentions) keep their own onClick.
 */
class ClickableLinkMovementMethod(private val onUrlClick: (String) -> Unit) : LinkMovementMethod() {
    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) {
            // Down and move events go to the base class unchanged.
            return super.onTouchEvent(widget, buffer, event)
        }
        val layout = widget.layout ?: return super.onTouchEvent(widget, buffer, event)
        // Touch coordinates are relative to the view, so removing padding and adding scroll gives
        // layout coordinates: x 120 with left padding 16 and no scroll gives 104.
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        // With equal start and end, getSpans returns the spans covering that offset; with no
        // URLSpan there, the base class handles the tap.
        val urlSpan = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
            ?: return super.onTouchEvent(widget, buffer, event)
        // Drops any selection left in the text before the callback runs.
        Selection.removeSelection(buffer)
        onUrlClick(urlSpan.url)
        return true
    }
}
