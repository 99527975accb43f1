/*
 * Adapts a row View to CompanyItemView, finding the logo and name views by id once and caching
 * them; rootView returns the given view itself.
 */
package company.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import net.dorviria.R

class CompanyItemViewHolder(internal val itemView: View) : CompanyItemView {
    // Views are looked up on first access.
    private val iconImageView: Lazy<ImageView> = lazy { itemView.findViewById<ImageView>(R.id.company_logo) }
    private val titleTextView: Lazy<TextView> = lazy { itemView.findViewById<TextView>(R.id.company_name) }

    override val iconView: ImageView
        get() = iconImageView.value
    override val titleView: TextView
        get() = titleTextView.value
    override val rootView: View
        get() = itemView
}
