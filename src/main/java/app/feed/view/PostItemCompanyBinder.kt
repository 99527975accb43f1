/*
 * Binds a linked-company news item by reusing the shared article binding, then adding company and
 * person names, a share listener and a company-name listener. The name is shown as a link only
 * when a company id is present.
 */
package app.feed.view

import androidx.core.content.ContextCompat
import app.actionlog2.ActionLogger
import app.feed.post.LinkedCompanyNewsPostItem
import app.feed.postitem.CompetitionNewsItem
import app.post.PostNavigator
import net.dorviria.R
import option.NoneOption
import option.SomeOption

class PostItemCompanyBinder(
    val postItemArticleBinder: PostItemArticleBinder,
    val actionLogger: ActionLogger,
    val postItemActions: PostNavigator
) {
    /**
     * The three Int parameters are element ids for the listeners, not list positions.
     */
    fun bind(
        holder: CompetitionNewsItem.LinkedCompanyNewsHolder, linkedCompanyNewsItem: LinkedCompanyNewsPostItem.Article,
        linkedCompanyNewsElementId: Int, linkedCompanyNewsProfileElementId: Int,
        linkedCompanyNewsProfileClickElementName: Int,
    ) {
        // The article element id is passed in the position slot, and no update node is passed, so
        // ArticleClickListener gets null.
        postItemArticleBinder.bind(holder, linkedCompanyNewsItem, linkedCompanyNewsElementId, null)
        val context = holder.rootView.context
        holder.companyNameView.text = linkedCompanyNewsItem.companyName
        holder.personNamesView.text = linkedCompanyNewsItem.personNames
        // The share listener gets the profile-click element name and the whole item.
        holder.shareButton.setOnClickListener(CompanyClickListener(this, linkedCompanyNewsProfileClickElementName, linkedCompanyNewsItem))
        when (val companyId = linkedCompanyNewsItem.companyId) {
            // Without a company id the name is gray and its listener is cleared, so a reused
            // holder does not keep a previous company's click.
            NoneOption -> {
                holder.companyNameView.setTextColor(ContextCompat.getColor(context, R.color.very_dark_gray))
                holder.companyNameView.setOnClickListener(null)
            }
            is SomeOption -> {
                // The name listener gets the profile element id, while the share listener above
                // gets the profile-click one.
                holder.companyNameView.setTextColor(ContextCompat.getColor(context, R.color.eight_blue))
                // companyId is the SomeOption value itself, not its unwrapped content.
                holder.companyNameView.setOnClickListener(
                    CompanyNameClickListener(this, linkedCompanyNewsProfileElementId, companyId)
                )
            }
        }
    }
}
