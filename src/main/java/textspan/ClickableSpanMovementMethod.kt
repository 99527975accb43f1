/*
 * Sends tapped links to a listener instead of opening them: on finger-up it finds the character
 * under the touch and reports the address of any URLSpan there.
 */
package textspan

import android.net.Uri
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import app.ui.link.OpenLinkView

/** Passes the address of a tapped URLSpan to [listener]; other taps behave as in LinkMovementMethod. */
class ClickableSpanMovementMethod(private val listener: OpenLinkView.OnUriSelectionListener) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        // Down and move events, and ups that hit no link, go to LinkMovementMethod.
        if (event.action == MotionEvent.ACTION_UP) {
            val layout = widget.layout
            if (layout != null) {
                // Moves the touch point into layout coordinates: minus padding, plus scroll; x 120
                // with 16 padding and no scroll gives 104.
                val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
                val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
                val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
                // If several URLSpans cover the offset, only the first is used.
                val span = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
                if (span != null) {
                    listener.onUriSelected(Uri.parse(span.url))
                    // Returning here skips LinkMovementMethod, so the tap is consumed once.
                    return true
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
