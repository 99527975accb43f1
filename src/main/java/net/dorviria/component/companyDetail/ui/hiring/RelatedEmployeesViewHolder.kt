/*
 * Holds one related-employee card, inflated into the parent without attaching it. Each child view
 * is looked up lazily on its first .value, which happens during the first bind, and is then cached
 * for the life of the holder.
 */
package net.dorviria.component.companyDetail.ui.hiring

import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import extensions.inflateView
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R

@StabilityInferred(parameters = 0)
class RelatedEmployeesViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    inflateView(parent, R.layout.list_item_hiring_requirement_related_employees_section_item, false)
) {
    val iconView: Lazy<CircleImageView> = lazy { itemView.findViewById(R.id.icon) }
    val nameView: Lazy<TextView> = lazy { itemView.findViewById(R.id.name) }
    val detailView: Lazy<TextView> = lazy { itemView.findViewById(R.id.detail) }
}
