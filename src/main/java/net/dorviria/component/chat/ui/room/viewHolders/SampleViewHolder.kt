package net.dorviria.component.chat.ui.room.viewHolders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cardimage.inflateView
import app.image4.EightImageLoader
import app.ui.viewsupplier.ItemViewSupplier
import net.dorviria.R

/**
 * Needs only the image loader. Unlike the message holders, it takes no presenter.
 */
class SampleViewHolder(
    parent: ViewGroup,
    private val eightImageLoader: EightImageLoader
) : RecyclerView.ViewHolder(parent.inflateView(R.layout.activity_chat_room_list_message_item_sample, false)) {

    private val sampleView by lazy(ItemViewSupplier(this, 7))
}
