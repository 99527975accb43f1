/*
 * Holds a sample row with a single image view, inflated without attaching it to the parent. The
 * stored image loader is kept for the code that binds it, and the icon is resolved lazily and cast
 * to ImageView on first access.
 */
package net.dorviria.component.chat.ui.room.viewHolders

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.cardimage.inflateView
import app.image4.EightImageLoader
import app.ui.viewsupplier.ItemViewSupplier
import net.dorviria.R

class SampleViewHolder(
    parent: ViewGroup,
    internal val eightImageLoader: EightImageLoader
) : RecyclerView.ViewHolder(parent.inflateView(R.layout.activity_chat_room_list_message_item_sample, false)) {

    internal val icon: ImageView by lazy { ItemViewSupplier(this, 7)() as ImageView }
}
