/*
 * Click handler whose action depends on kind. Kind 0 clears a SearchField's input text and calls
 * reset, and does neither when the field has no input view. Any other kind switches a TextView's
 * visibility, and a view that is not VISIBLE counts as hidden.
 */
package app.ui

import android.view.View
import android.widget.TextView
import app.cardimage.setVisibleOrGone

class ViewClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val field = target as SearchField
                val input = field.input
                if (input != null) {
                    input.text?.clear()
                    field.reset()
                }
            }
            else -> {
                val view = target as TextView
                view.setVisibleOrGone(view.visibility != View.VISIBLE)
            }
        }
    }
}
