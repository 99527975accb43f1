/*
 * Holds the image and title views of one hiring row, looked up once when the holder is created,
 * plus the navigator, image loader and logger that HiringListAdapter passes in.
 */
package net.dorviria.component.companyDetail.ui.hiring

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.hiring.click.HiringDetailNavigator
import app.image4.EightImageLoader
import logging.ActionLogger
import net.dorviria.R

@StabilityInferred(parameters = 0)
class HiringListItemViewHolder(
    itemView: View,
    val action: HiringDetailNavigator,
    val eightImageLoader: EightImageLoader,
    val actionLogger: ActionLogger,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The layout must contain both IDs, or these non-null fields fail during construction.
     */
    val image: ImageView = itemView.findViewById(R.id.hiring_item_image)
    val title: TextView = itemView.findViewById(R.id.hiring_item_title)
}
