/*
 * Makes ClickableSpans in a TextView respond to touch. On press it selects the span under the
 * finger, on release it calls that span's onClick, and a touch elsewhere clears the selection. The
 * spans are looked up in the assigned spannable, not in the view's own text, so it must be set
 * before any touch.
 */
package ui.activity

import android.text.Selection
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class ClickableSpanTouchListener : View.OnTouchListener {

    override fun onTouch(textView: View, event: MotionEvent): Boolean {
        val action = event.action
        if (textView !is TextView) return false
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
            var x = event.x.toInt()
            var y = event.y.toInt()
            // Converts the touch point into layout coordinates by subtracting padding and adding
            // scroll: for example, x 50 with left padding 10 and scrollX 0 gives 40.
            x -= textView.totalPaddingLeft
            y -= textView.totalPaddingTop
            x += textView.scrollX
            y += textView.scrollY
            val layout = textView.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            // A zero-length range at the offset returns the spans that cover that character.
            val clickableSpans = spannable.getSpans(off, off, ClickableSpan::class.java)
            if (clickableSpans.isNotEmpty()) {
                when (action) {
                    MotionEvent.ACTION_UP -> clickableSpans[0].onClick(textView)
                    MotionEvent.ACTION_DOWN -> Selection.setSelection(
                        spannable,
                        spannable.getSpanStart(clickableSpans[0]),
                        spannable.getSpanEnd(clickableSpans[0])
                    )
                }
                // Returning true consumes the event; misses and any other action return false, so
                // the TextView still handles them.
                return true
            } else {
                Selection.removeSelection(spannable)
            }
        }
        return false
    }

    /**
     * Because this is lateinit, a touch before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var spannable: SpannableString
}
