/*
 * These are the views the binder reads and writes. rootLayout must contain imageView for the
 * ConstraintSet change, and participantList's parent must be a View.
 */
package app.onair.eventdetail

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

interface EventDetailViewHolder {
    val rootLayout: ConstraintLayout
    val imageContainer: LinearLayout
    val dateText: TextView
    val title: TextView
    val participantList: RecyclerView
    val imageView: ImageView
}
