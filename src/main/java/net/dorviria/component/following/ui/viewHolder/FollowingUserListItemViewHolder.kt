/*
 * Holds the views of one followed-user row. The department and job-title text views are exposed
 * through DepartmentTitleViews so code written against that interface can fill them, while the
 * remaining views are read directly by whoever binds the row.
 */
package net.dorviria.component.following.ui.viewHolder

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import app.ui.views2.DepartmentTitleViews

import net.dorviria.R

import viewext.inflate

class FollowingUserListItemViewHolder(parent: ViewGroup) :
    RecyclerView.ViewHolder(parent.inflate(
        R.layout.list_item_following_user,
        false
    )),
    DepartmentTitleViews {

    /**
     * Each lazy lookup runs findViewById once, on first access, and reuses the result on every
     * later bind of this recycled holder.
     */
    val avatarView: ImageView by lazy { itemView.findViewById(R.id.following_avatar) }
    val nameView: TextView by lazy { itemView.findViewById(R.id.user_name) }
    val statusLabelView: TextView by lazy { itemView.findViewById(R.id.status_label) }
    override val department: TextView by lazy { itemView.findViewById(R.id.company_department) }
    override val title: TextView by lazy { itemView.findViewById(R.id.job_title) }
    /**
     * Typed as AppCompatImageView rather than ImageView, so callers get the AppCompat subtype
     * without a cast.
     */
    val followButton: AppCompatImageView by lazy { itemView.findViewById(R.id.follow_button) }
}
