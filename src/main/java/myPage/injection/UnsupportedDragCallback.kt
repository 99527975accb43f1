/*
 * Rejects every drag request: startDrag always throws an IllegalStateException with no message.
 */
package myPage.injection

import androidx.recyclerview.widget.RecyclerView
import app.recyclerview.drag.DragStartListener

class UnsupportedDragCallback : DragStartListener {
    override fun startDrag(viewHolder: RecyclerView.ViewHolder) {
        throw IllegalStateException()
    }
}
