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
    fun bind(
        viewHolder: CompetitionNewsItem.LinkedCompanyNewsHolder, article: LinkedCompanyNewsPostItem.Article,
        position: Int, companyPosition: Int,
        containerIndex: Int,
    ) {
        // This binder passes null for the update.
        postItemArticleBinder.bind(viewHolder, article, position, null)
        val context = viewHolder.containerView.context
        viewHolder.companyNameView.text = article.companyName
        viewHolder.personNamesView.text = article.personNames
        viewHolder.companyLinkView.setOnClickListener(CompanyClickListener(this, containerIndex, article))
        // Without a company id the name turns gray and its click listener is removed, so a reused
        // holder keeps no listener from an earlier bind.
        when (val companyId = article.companyId) {
            NoneOption -> {
                viewHolder.companyNameView.setTextColor(ContextCompat.getColor(context, R.color.very_dark_gray))
                viewHolder.companyNameView.setOnClickListener(null)
            }
            is SomeOption -> {
                // The name listener gets companyPosition, while the company link listener above
                // gets containerIndex.
                viewHolder.companyNameView.setTextColor(ContextCompat.getColor(context, R.color.eight_blue))
                viewHolder.companyNameView.setOnClickListener(
                    CompanyNameClickListener(this, companyPosition, companyId)
                )
            }
        }
    }
}
