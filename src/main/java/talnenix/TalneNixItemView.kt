/*
 * Inflates the policy item layout under rootView and exposes its title, value and tap-area views
 * through TalneNixItemViews.
 */
package talnenix

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import net.dorviria.R
import app.cardimage.AppUiUtils

class TalneNixItemView(rootView: ViewGroup) : TalneNixItemViews {
    /**
     * Properties initialize top to bottom, so this must stay above the lookups that search it.
     */
    val itemView = AppUiUtils.inflateView(rootView, R.layout.part_publishing_policy_item, false)
    override val titleView: TextView = itemView.findViewById(R.id.publishing_policy_item_title)
    override val valueView: TextView = itemView.findViewById(R.id.publishing_policy_item_value)
    override val tapArea: View = itemView.findViewById(R.id.publishing_policy_item_tap_area)
}
