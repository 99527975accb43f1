/*
 * Works like TalneNixItemView, but uses the single-item group layout and has no separate tap view.
 */
package talnenix

import android.view.ViewGroup
import android.widget.TextView
import net.dorviria.R
import app.cardimage.AppUiUtils

/**
 * 値のテキスト自体をタップ領域として使う項目のView。
 */
class TalneNixSingleItemView(rootView: ViewGroup) : TalneNixItemViews {
    val itemView = AppUiUtils.inflateView(rootView, R.layout.part_publishing_policy_single_item_group, false)
    override val titleView: TextView = itemView.findViewById(R.id.publishing_policy_item_title)
    override val valueView: TextView = itemView.findViewById(R.id.publishing_policy_item_value)
    /**
     * This relies on valueView being initialized just above. Its inferred type, TextView,
     * satisfies the View property.
     */
    override val tapArea = valueView
}
