/*
 * Inflates one company tag row under the given parent without attaching it, and exposes the
 * checkbox, logo, company name and related user names views for the adapter to fill.
 */
package net.dorviria.component.createPost.ui.selectCompanyTag

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import app.cardimage.AppUiUtils
import app.image4.EightImageLoader

import net.dorviria.R

@StabilityInferred(parameters = 0)
class SelectCompanyTagViewHolder(
    parent: ViewGroup,
    private val imageLoader: EightImageLoader,
    private val action: SelectCompanyTagActivity
) : androidx.recyclerview.widget.RecyclerView.ViewHolder(
    AppUiUtils.inflateView(parent, R.layout.list_item_select_company_tag, false)
) {
    /**
     * Each view is looked up once, on first access during binding, and reused whenever the holder
     * is recycled.
     */
    val checkBox: CheckBox by lazy { itemView.findViewById(R.id.list_item_select_company_tag_checkbox) }
    val companyLogo: ImageView by lazy { itemView.findViewById(R.id.list_item_select_company_tag_logo) }
    val companyName: TextView by lazy { itemView.findViewById(R.id.list_item_select_company_tag_company_name) }
    val tagNames: TextView by lazy { itemView.findViewById(R.id.list_item_select_company_tag_tag_names) }
}
