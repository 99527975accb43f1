/*
 * Renders a list of ReportListItem in which each item type has its own layout, and that layout id
 * doubles as the view type. onCreateViewHolder inflates the view type directly into a bare holder.
 * onBindViewHolder finds the views on every bind: a header sets or hides its title, a placeholder
 * needs no data, and a content row loads the image, person icons, texts and a click listener built
 * from the dependencies. Items are set from outside, and the setter does not notify the list.
 */
package net.dorviria.component.main.news.pickupReport

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.pickup.PickupReportDetailClickListener
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import report.recommendation.ReportListItem

/**
 * The rows of the pick-up report news: a header, then one row per report, or a placeholder when
 * there are none. A report row opens the report through the dependencies' action listener.
 */
class ZalmeLorNewsItemsAdapter(
    private val stabilityMarker: PickupReportStabilityMarker,
    private val dependencies: PickupReportDependencies,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a new list does not redraw anything; the owner must call a notify method
     * afterwards, as the activity does.
     */
    var items: List<ReportListItem> = emptyList()

    override fun getItemCount(): Int = items.size

    /**
     * Uses layout resource ids as view types, so a Header item yields the header layout id and
     * onCreateViewHolder can inflate viewType as given.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is ReportListItem.Header -> R.layout.list_item_pickup_report_header
        ReportListItem.PlaceholderItem -> R.layout.list_item_pickup_report_placeholder
        is ReportListItem.Content -> R.layout.list_item_pickup_report
    }

    /**
     * The holder keeps no view references, so each bind looks its views up by id.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        when (val item = items[position]) {
            is ReportListItem.Header -> {
                val title = view.findViewById<TextView>(R.id.title)
                title.text = item.description?.render(view.context)
                // A null description hides the title completely, so the empty header takes no
                // space.
                title.visibility = if (item.description == null) View.GONE else View.VISIBLE
            }
            ReportListItem.PlaceholderItem -> Unit
            is ReportListItem.Content -> {
                val report = item.report
                dependencies.eightImageLoader.loadImageOrPlaceholder(
                    view.findViewById<ImageView>(R.id.ogp_image),
                    report.ogpImage.url,
                    report.ogpImage.placeholderImageResId,
                    false,
                )
                val icons = view.findViewById<LinearLayout>(R.id.user_icons)
                // The number of icon slots comes from the layout. For example, with three slots
                // and one person icon, the first slot is shown and bound and the other two are
                // gone. Icons beyond the slot count are not shown.
                for (index in 0 until icons.childCount) {
                    val icon = icons.getChildAt(index) as CircleImageView
                    val userIcon = report.personIcons.getOrNull(index)
                    icon.visibility = if (userIcon == null) View.GONE else View.VISIBLE
                    if (userIcon != null) {
                        dependencies.userIconImageBinder.bindProfileIcon(icon, userIcon, null)
                    }
                }
                view.findViewById<TextView>(R.id.description).text = report.description
                view.findViewById<TextView>(R.id.view_count).text = report.peopleCountText.render(view.context)
                // A new listener is set on every bind, replacing the one left by the item
                // previously bound to this recycled view.
                view.setOnClickListener(PickupReportDetailClickListener(dependencies, report))
            }
        }
    }
}
