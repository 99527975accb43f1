/*
 * Holds the views of one liked-person row and exposes them through UserListItemHolder3, so a
 * shared binder can fill them in. Each view is looked up lazily: findViewById runs on first access
 * and the result is reused for later binds of the same holder.
 */
package net.dorviria.component.postDetail.ui.likedPersonList

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import app.ui.aldanor.UserListItemHolder3

class PostLikedPersonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), UserListItemHolder3 {

    private val context: Context = itemView.context

    // View
    override val department: TextView by lazy { itemView.findViewById<TextView>(R.id.department) }
    override val title: TextView by lazy { itemView.findViewById<TextView>(R.id.title) }

    /**
     * Property names do not match the layout ids (nameView uses short_name, cardImageView uses
     * level). The binder writes to properties, so changing an id means changing the mapping here.
     */
    override val nameView: TextView by lazy { itemView.findViewById<TextView>(R.id.short_name) }
    override val subtitleView: TextView by lazy { itemView.findViewById<TextView>(R.id.official_name) }
    override val companyNameView: TextView by lazy { itemView.findViewById<TextView>(R.id.company) }
    override val cardImageView: DorviRiaView by lazy { itemView.findViewById<DorviRiaView>(R.id.level) }
    override val statusView: TextView by lazy { itemView.findViewById<TextView>(R.id.network_label) }
    override val userIconView: CircleImageView by lazy { itemView.findViewById<CircleImageView>(R.id.image_icon) }
    /**
     * Returns the view that RecyclerView.ViewHolder already holds, so the interface and the
     * adapter use the same row.
     */
    override val itemView: View
        get() = super.itemView
}
