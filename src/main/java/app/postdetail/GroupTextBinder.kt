/*
 * Toggles the group by whether the text is non-empty, then sets the text on the view in either
 * case.
 */
package app.postdetail

import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.cardimage.setVisibleOrGone

fun Group.bindTextAndVisibility(textView: TextView, data: String) {
    setVisibleOrGone(data.isNotEmpty())
    textView.text = data
}
