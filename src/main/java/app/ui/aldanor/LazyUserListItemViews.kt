/*
 * Implements UserListItemHolder3 over a row view by finding each child view on the first read of
 * its property and returning the same instance afterwards. Constructing it does no lookups, so a
 * property that is never read never costs a findViewById.
 */
package app.ui.aldanor

import android.view.View
import android.widget.TextView
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView

/**
 * Each view comes from a Lazy built with a findViewById lambda on itemView. The field names differ
 * from the properties they back, so the R.id values decide which view each property returns.
 */
class LazyUserListItemViews(override val itemView: View) : UserListItemHolder3 {
    /**
     * Kotlin's default lazy is synchronized and runs the lookup once. It keeps the result for this
     * holder's lifetime, so later changes to itemView's children are not seen.
     */
    private val tagTextView: Lazy<TextView> = lazy { itemView.findViewById(R.id.name) }
    private val companyView: Lazy<TextView> = lazy { itemView.findViewById(R.id.company_name) }
    private val departmentView: Lazy<TextView> = lazy { itemView.findViewById(R.id.department) }
    private val titleView: Lazy<TextView> = lazy { itemView.findViewById(R.id.title) }
    private val cardView: Lazy<DorviRiaView> = lazy { itemView.findViewById(R.id.card_image) }
    private val avatarView: Lazy<CircleImageView> = lazy { itemView.findViewById(R.id.user_icon) }
    private val statusTextView: Lazy<TextView> = lazy { itemView.findViewById(R.id.status_view) }
    private val iconView: Lazy<TextView> = lazy { itemView.findViewById(R.id.subtitle_view) }


    /**
     * Each getter reads value, which triggers the matching lookup on first access only.
     */
    override val department: TextView
        get() = departmentView.value

    override val title: TextView
        get() = titleView.value

    override val nameView: TextView
        get() = tagTextView.value

    override val companyNameView: TextView
        get() = companyView.value

    override val cardImageView: DorviRiaView
        get() = cardView.value

    override val userIconView: CircleImageView
        get() = avatarView.value

    override val statusView: TextView
        get() = statusTextView.value

    override val subtitleView: TextView
        get() = iconView.value
}
