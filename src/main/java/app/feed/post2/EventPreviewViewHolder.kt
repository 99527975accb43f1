/*
 * Exposes the event detail views found in a container view through the EventDetailViewHolder
 * contract. Every view except the root layout is looked up once, at construction.
 */
package app.feed.post2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.onair.eventdetail.EventDetailViewHolder
import net.dorviria.R

class EventPreviewViewHolder(
    view: View?,
    containerView: View
) : EventDetailViewHolder {
    init {
        // Construction throws NullPointerException when view is null.
        view!!
    }

    override val dateText: TextView = containerView.findViewById(R.id.event_date)
    override val title: TextView = containerView.findViewById(R.id.event_title)
    override val participantList: RecyclerView = containerView.findViewById(R.id.participant_list)
    override val imageView: ImageView = containerView.findViewById(R.id.ogp_image)
    override val imageContainer: LinearLayout = containerView.findViewById(R.id.ogp_image_frame)
    /**
     * Computed on each read by casting the image frame's parent, so the frame must sit directly
     * inside a ConstraintLayout or a ClassCastException is thrown.
     */
    override val rootLayout: ConstraintLayout
        get() = imageContainer.parent as ConstraintLayout
}
