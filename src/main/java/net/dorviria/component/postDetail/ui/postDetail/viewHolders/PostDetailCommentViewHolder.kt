/*
 * Row holder for one comment, inflating R.layout.post_detail_item_comment and finding its views
 * lazily, each on first read and then cached. A second group of properties supplies the names
 * PostDetailAdapter binds by; the plain aliases are getters over the lazy fields, so both names
 * reach the same view instance and each lookup runs only once.
 */
package net.dorviria.component.postDetail.ui.postDetail.viewHolders

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cardimage.AppUiUtils
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.common.ui.views.CompanyIconView

class PostDetailCommentViewHolder(viewGroup: ViewGroup) :
    RecyclerView.ViewHolder(AppUiUtils.inflateView(viewGroup, R.layout.post_detail_item_comment, false)) {

    val avatar: CircleImageView by lazy { itemView.findViewById<CircleImageView>(R.id.avatar) }
    val companyIcon: CompanyIconView by lazy { itemView.findViewById<CompanyIconView>(R.id.company_icon) }
    val name: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_name) }
    val message: TextView by lazy { itemView.findViewById<TextView>(R.id.tv_message) }
    private val contentView: ViewGroup by lazy { itemView.findViewById<ViewGroup>(R.id.comment_list) }
    private val replyView: ViewGroup by lazy { itemView.findViewById<ViewGroup>(R.id.reply_list) }
    private val menuView: View by lazy { itemView.findViewById<View>(R.id.btn_menu) }
    val timestamp: TextView by lazy { itemView.findViewById<TextView>(R.id.time) }
    private val footerView: View by lazy { itemView.findViewById<View>(R.id.footer) }

    // The names PostDetailAdapter binds the row by.
    val profileImageView: CircleImageView get() = avatar
    val companyIconView: CompanyIconView get() = companyIcon
    /**
     * menuView stays private, so this getter is the only public way to reach the menu button.
     */
    val menuButton: View get() = menuView
    val dateView: TextView get() = timestamp
    /**
     * These three have no alias and are looked up directly by their own ids on first read.
     */
    val descriptionView: TextView by lazy { itemView.findViewById<TextView>(R.id.company_name_department_title) }
    val likeButton: TextView by lazy { itemView.findViewById<TextView>(R.id.comment_like_button) }
    val likeCountView: TextView by lazy { itemView.findViewById<TextView>(R.id.comment_like_count) }
}
