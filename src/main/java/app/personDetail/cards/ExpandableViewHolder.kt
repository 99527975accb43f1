/*
 * Declares the title, department, count, expand icon and ExpandableLayout views that an expandable
 * row exposes.
 */
package app.personDetail.cards

import android.widget.ImageView
import android.widget.TextView
import com.github.chuross.library.ExpandableLayout

interface ExpandableViewHolder {
    val title2: TextView
    val department2: TextView
    val count: TextView
    val expandIcon: ImageView
    val expandableLayout: ExpandableLayout
}
