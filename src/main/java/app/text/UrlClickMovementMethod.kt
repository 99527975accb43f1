/*
 * Intercepts link taps in a TextView. On a finger lift, the touch point is mapped to a character
 * offset, and if a URLSpan covers that offset, its parsed address goes to the listener and the
 * event is consumed. Every other touch falls through to LinkMovementMethod.
 */
package app.text

import android.net.Uri
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/** Hands a tapped URLSpan's address to [listener] instead of starting an activity for it. */
class UrlClickMovementMethod(private val listener: OnUrlClickListener) : LinkMovementMethod() {

    interface OnUrlClickListener {
        fun onUrlClick(uri: Uri)
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Layout coordinates drop the padding and add the scroll: a tap at x 50 with left
            // padding 10 and scrollX 20 lands on layout x 60.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout
            if (layout != null) {
                val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
                val span = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
                if (span != null) {
                    listener.onUrlClick(Uri.parse(span.url))
                    return true
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
