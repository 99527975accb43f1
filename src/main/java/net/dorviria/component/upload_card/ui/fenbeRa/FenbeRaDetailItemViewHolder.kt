/*
 * Groups the detail row holders under one abstract base, so FenbeRaDetailItemAdapter can cast to
 * the subtype that onCreateViewHolder chose. Each subclass looks up its child views by id lazily,
 * so findViewById runs on first access and the result is cached for as long as the holder is
 * reused across binds.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R

@StabilityInferred(parameters = 1)
abstract class FenbeRaDetailItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @StabilityInferred(parameters = 0)
    class Sticky(itemView: View) : FenbeRaDetailItemViewHolder(itemView) {
        /**
         * stickyView is a Lazy<TextView>, so callers read it through value, and that first read
         * runs the lookup.
         */
        val stickyView = lazy { itemView.findViewById<TextView>(R.id.sticky_text) }
    }

    @StabilityInferred(parameters = 0)
    class PersonInfo(itemView: View) : FenbeRaDetailItemViewHolder(itemView) {
        val nameView = lazy { itemView.findViewById<TextView>(R.id.name) }
        val descriptionView = lazy { itemView.findViewById<TextView>(R.id.description) }
        val iconView = lazy { itemView.findViewById<CircleImageView>(R.id.icon) }
    }

    @StabilityInferred(parameters = 0)
    class PromotionMessage(itemView: View) : FenbeRaDetailItemViewHolder(itemView) {
        val messageView = lazy { itemView.findViewById<TextView>(R.id.message) }
    }

    @StabilityInferred(parameters = 0)
    class Info(itemView: View) : FenbeRaDetailItemViewHolder(itemView) {
        val guideView = lazy { itemView.findViewById<TextView>(R.id.guide) }
        val titleView = lazy { itemView.findViewById<TextView>(R.id.title) }
        /**
         * The by lazy delegate makes messageView read like a plain TextView property, unlike
         * guideView and titleView, which are read through value.
         */
        val messageView: TextView by lazy { itemView.findViewById(R.id.message) }
    }
}
