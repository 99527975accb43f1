/*
 * Inflates list_item_user into itemView at construction and looks up each child view by id on
 * first access, caching it in a Lazy. The user icon and subtitle lazies run AldaNor and
 * ActionAldaNor instead of lambdas. Their results therefore come back as Any?, and the getters
 * cast them.
 */
package app.ui.aldanor

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import app.cardimage.AppUiUtils
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView

@StabilityInferred(parameters = 0)
class UserListViewHolder(
    viewGroup: LinearLayout
) : UserListItemHolder3 {
    /**
     * Inflation happens in the constructor, with viewGroup passed to AppUiUtils.inflate; all the
     * lazies below search this view.
     */
    override val itemView: View = AppUiUtils.inflate(viewGroup, R.layout.list_item_user, false)

    private val nameLazy = lazy { itemView.findViewById<TextView>(R.id.name) }

    private val companyNameLazy = lazy { itemView.findViewById<TextView>(R.id.company_name) }

    private val departmentLazy = lazy { itemView.findViewById<TextView>(R.id.department) }

    private val titleLazy = lazy { itemView.findViewById<TextView>(R.id.title) }

    private val cardImageLazy = lazy { itemView.findViewById<DorviRiaView>(R.id.card_image) }

    /**
     * AldaNor(this, 0) finds R.id.user_icon and ActionAldaNor(this, 0) finds R.id.alert in
     * itemView. Each runs at most once.
     */
    private val userIconLazy = lazy(AldaNor(this, 0))

    private val statusLazy = lazy { itemView.findViewById<TextView>(R.id.status) }

    private val subtitleLazy = lazy(ActionAldaNor(this, 0))

    override val cardImageView: DorviRiaView
        get() = cardImageLazy.value

    override val companyNameView: TextView
        get() = companyNameLazy.value

    override val userIconView: CircleImageView
        get() = userIconLazy.value as CircleImageView

    override val department: TextView
        get() = departmentLazy.value

    override val title: TextView
        get() = titleLazy.value

    override val subtitleView: TextView
        get() = subtitleLazy.value as TextView

    override val nameView: TextView
        get() = nameLazy.value

    override val statusView: TextView
        get() = statusLazy.value
}
