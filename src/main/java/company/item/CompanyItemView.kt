/*
 * Declares the three views a company row binder writes into.
 */
package company.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView

interface CompanyItemView {
    val iconView: ImageView
    val titleView: TextView
    val rootView: View
}
