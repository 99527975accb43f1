/*
 * Defines the view holders for an image-memo list under one abstract base, so an adapter can pick
 * a holder for each row kind and cast back to it. Content finds its thumbnail and delete icon when
 * it is constructed, while Attach and Placeholder only expose their root view.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.view.View
import android.widget.ImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import net.dorviria.R

@StabilityInferred(parameters = 1)
abstract class FenbeRaImageMemoItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @StabilityInferred(parameters = 0)
    class Content(itemView: View) : FenbeRaImageMemoItemViewHolder(itemView) {
        /**
         * Both views are looked up eagerly at construction, unlike the lazy lookups in
         * FenbeRaDetailItemViewHolder.
         */
        val thumbnailView = itemView.findViewById<ImageView>(R.id.image_memo_thumbnail)
        val deleteIconView = itemView.findViewById<ImageView>(R.id.delete_icon)
    }

    @StabilityInferred(parameters = 0)
    class Attach(itemView: View) : FenbeRaImageMemoItemViewHolder(itemView) {
        /**
         * rootView is the same object as itemView.
         */
        val rootView = itemView
    }

    @StabilityInferred(parameters = 0)
    class Placeholder(itemView: View) : FenbeRaImageMemoItemViewHolder(itemView) {
        val rootView = itemView
    }
}
