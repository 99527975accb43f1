package util

import android.text.method.LinkMovementMethod
import android.widget.TextView

object TextViewHelper {

    /** Lets the links in [textView]'s text be tapped (or not). */
    fun setLinksClickable(textView: TextView, clickable: Boolean) {
        textView.linksClickable = clickable
        textView.movementMethod = if (clickable) LinkMovementMethod.getInstance() else null
    }
}
