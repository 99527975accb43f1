package app.userlist

import android.content.Context
import android.view.View
import android.widget.TextView
import app.ui.aldanor.UserListItemHolder3
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView

/**
 * Groups the view holders of the person list: a compact row with name and count, two full rows
 * exposing the views a shared item binder fills, and a header with an avatar. Each child view is
 * found by id only on first access and then reused, so the layout passed in must contain every id
 * that the used properties look up. The sealed base lets code branch over exactly these four
 * holders.
 */
sealed class PersonViewHolder(open val itemView: View) {

    internal class CompactViewHolder(itemView: View) : PersonViewHolder(itemView) {
        val nameView: TextView by lazy { itemView.findViewById<TextView>(R.id.name) }
        val countView: TextView by lazy { itemView.findViewById<TextView>(R.id.count) }
    }

    /**
     * Implements UserListItemHolder3 so the shared item binder can fill it; this is the holder
     * type PersonListItemBinder.bindPerson accepts.
     */
    internal class FullPersonViewHolder(itemView: View) : PersonViewHolder(itemView), UserListItemHolder3 {
        private val context: Context = itemView.context
        /**
         * The lazy lookup runs findViewById once; if the id is absent the result is null and the
         * first access fails on the non-null property type.
         */
        override val nameView: TextView by lazy { itemView.findViewById<TextView>(R.id.name) }
        override val companyNameView: TextView by lazy { itemView.findViewById<TextView>(R.id.company_name) }
        override val department: TextView by lazy { itemView.findViewById<TextView>(R.id.department) }
        override val title: TextView by lazy { itemView.findViewById<TextView>(R.id.title) }
        override val cardImageView: DorviRiaView by lazy { itemView.findViewById<DorviRiaView>(R.id.card_image) }
        override val userIconView: CircleImageView by lazy { itemView.findViewById<CircleImageView>(R.id.user_icon) }
        override val statusView: TextView by lazy { itemView.findViewById<TextView>(R.id.status) }
        override val subtitleView: TextView by lazy { itemView.findViewById<TextView>(R.id.subtitle) }
        override val itemView: View get() = super.itemView
    }

    /**
     * Same views and ids as FullPersonViewHolder; only the class differs, so code can branch on
     * the holder type.
     */
    internal class DetailedPersonViewHolder(itemView: View) : PersonViewHolder(itemView), UserListItemHolder3 {
        private val context: Context = itemView.context
        override val nameView: TextView by lazy { itemView.findViewById<TextView>(R.id.name) }
        override val companyNameView: TextView by lazy { itemView.findViewById<TextView>(R.id.company_name) }
        override val department: TextView by lazy { itemView.findViewById<TextView>(R.id.department) }
        override val title: TextView by lazy { itemView.findViewById<TextView>(R.id.title) }
        override val cardImageView: DorviRiaView by lazy { itemView.findViewById<DorviRiaView>(R.id.card_image) }
        override val userIconView: CircleImageView by lazy { itemView.findViewById<CircleImageView>(R.id.user_icon) }
        override val statusView: TextView by lazy { itemView.findViewById<TextView>(R.id.status) }
        override val subtitleView: TextView by lazy { itemView.findViewById<TextView>(R.id.subtitle) }
        override val itemView: View get() = super.itemView
    }

    internal class HeaderViewHolder2(itemView: View) : PersonViewHolder(itemView) {
        val avatarView: CircleImageView by lazy { itemView.findViewById<CircleImageView>(R.id.avatar) }
    }
}
