/*
 * Shows the badge count as formatted text, or hides the view. A null view throws.
 */
package net.dorviria.component.main.ui.main.root

import android.widget.TextView
import app.cardimage.setTextOrGone
import display.DisplayCount

/** カメラバッジの件数を表示する */
fun showCameraBadge(view: TextView?, count: Int) {
    view!!.setTextOrGone(DisplayCount(count).format())
}
