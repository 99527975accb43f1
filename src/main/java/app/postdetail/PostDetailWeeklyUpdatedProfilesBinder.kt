/*
 * Fills a weekly updated-profiles post. Metadata and message go into two views reached through
 * value, and the header view shows the total count and rebuilds a list of cards, one for each
 * updated profile element. The card layout is chosen by the kind of UpdatedInfo. Each card then
 * gets the icon, name, company and update title, plus a click listener built with kind 1.
 */
package app.postdetail

import android.widget.LinearLayout
import android.widget.TextView
import app.dispatch.JobDescriptionClickListener
import app.feed.binding.PostMetaBinder
import app.feed.binding.createChangeCard
import app.feed.binding.createCompanyCard
import app.feed.binding.createFreeTextCard
import app.feed.binding.createUsagePeriodCard
import app.feed.post.WeeklyUpdatedProfilesPostItem
import app.feed.post.WeeklyUpdatedProfilesPostItem.UpdatedInfo
import app.listeners.PostMessageBinder
import app.listeners.PostUserIconDeps
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.R
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailWeeklyUpdatedProfilesPostItemViewHolder

class PostDetailWeeklyUpdatedProfilesBinder(
    postItemHeaderSystemBinder: PostMetaBinder,
    val postDetailMessageBinder: PostMessageBinder,
    val postDetailWeeklyUpdatedProfilesContentBinder: PostUserIconDeps
) {
    fun bindView(
        viewHolder: PostDetailWeeklyUpdatedProfilesPostItemViewHolder,
        postItem: WeeklyUpdatedProfilesPostItem
    ) {
        PostMetaBinder.bindPostMeta(viewHolder.primaryLazyView.value, postItem)
        postDetailMessageBinder.bindMessage(viewHolder.secondaryLazyView.value, postItem)
        viewHolder.headerLazyView.value.apply {
            // run brings the deps' members into scope (updatedProfiles, recentProfiles,
            // userIconImageBinder).
            postDetailWeeklyUpdatedProfilesContentBinder.run {
                (updatedProfiles.value as TextView).text = postItem.totalUpdatedProfilesCount.toString()
                val recentProfiles = recentProfiles.value as LinearLayout
                // Clears the cards of a previous bind, so binding again does not add duplicates.
                recentProfiles.removeAllViews()

                postItem.updatedProfileElements.forEach {
                    val updatedInfo = it.updatedInfo
                    // This when is an expression with no else, so it must cover every UpdatedInfo
                    // case, and a new case will not compile until it is handled here.
                    val contentView = when (updatedInfo) {
                        is UpdatedInfo.OldAndNew -> createChangeCard(recentProfiles, updatedInfo)
                        is UpdatedInfo.FreeText -> createFreeTextCard(recentProfiles, updatedInfo)
                        is UpdatedInfo.Card -> createUsagePeriodCard(recentProfiles, updatedInfo)
                        is UpdatedInfo.CardWithoutDate -> createCompanyCard(recentProfiles, updatedInfo)
                    }

                    // Every card layout must contain user_icon, name, company_name and
                    // updated_column_message views, or these lookups fail.
                    val userIcon = contentView.findViewById<CircleImageView>(R.id.user_icon)
                    userIconImageBinder.bindProfileIcon(userIcon, it.userIcon, null)
                    contentView.findViewById<TextView>(R.id.name).text = it.name
                    contentView.findViewById<TextView>(R.id.company_name).text = it.company
                    contentView.findViewById<TextView>(R.id.updated_column_message).setText(it.updatedInfo.updateTitleResId)
                    contentView.setOnClickListener(JobDescriptionClickListener(1, postDetailWeeklyUpdatedProfilesContentBinder, it))
                    recentProfiles.addView(contentView)
                }
            }
        }
    }
}
