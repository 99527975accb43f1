/*
 * Binds a linked-company news post into the list view holder. It binds the header, hides the
 * message section and clears the list container. The container is then filled first with one row
 * per company news article, then with one target news block per welrerioTargetNews entry. Each
 * block is titled with its company name and holds one row per related company article.
 */
package app.postdetail

import net.dorviria.R
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailListPostItemViewHolder
import app.feed.view.PostItemCompanyBinder as LinkedCompanyNewsItemBinder
import option.SomeOption
import app.listeners.ArticleCardBinder
import app.listeners.CompanyClickListener
import app.listeners.CardClickListener2 as TargetArticleClickListener
import postdetail.MessageViewHolder
import postdetail.RelatedCompanyArticleHolder
import postdetail.TargetNewsHolder
import app.feed.post.LinkedCompanyNewsPostItem
import app.feed.binding.PostMetaBinder
import app.feed.postitem.CompetitionNewsItem as NewsItemHolders
import app.feed.postitem.PostTagsHolder
import app.cardimage.ViewExtensions

class PostItemLinkedCompanyBinder(
    postItemHeaderSystemBinder: PostMetaBinder,
    private val postItemLinkedCompanyNewsItemBinder: LinkedCompanyNewsItemBinder,
    private val postDetailTargetNewsBinder: ArticleCardBinder
) {
    fun bindPostItem(viewHolder: PostDetailListPostItemViewHolder, postItem: LinkedCompanyNewsPostItem) {
        PostMetaBinder.bindPostMeta(viewHolder.header.value as PostTagsHolder, postItem)
        // This post type shows no message, so the message root is set gone rather than bound.
        ViewExtensions.setVisibleOrGone((viewHolder.message.value as MessageViewHolder).rootView, false)
        
        val listView = viewHolder.listView
        // The removal must come before both loops, because both append to the same container;
        // otherwise a rebind would stack the old rows above the new ones.
        listView.removeAllViews()
        for (companyNews in postItem.articles) {
            val newsHolder = NewsItemHolders.LinkedCompanyNewsHolder(viewHolder.listView)
            postItemLinkedCompanyNewsItemBinder.bind(newsHolder, companyNews, 160011010, 160011012, 160011011)
            viewHolder.listView.addView(newsHolder.rootView)
        }
        
        for (targetNews in postItem.welrerioTargetNews) {
            val targetHolder = TargetNewsHolder(viewHolder.listView)
            val targetNewsBinder = postDetailTargetNewsBinder
            // The header title is the formatted string resource, with the target's companyName as
            // its argument.
            targetHolder.headerTitle.text = targetNewsBinder.context.getString(R.string.welrerio_target_news_header_title, targetNews.companyName)
            for (article in targetNews.relatedCompanies) {
                val container = targetHolder.articleList
                val articleHolder = RelatedCompanyArticleHolder(container)
                val actions = targetNewsBinder.articleBinder
                articleHolder.title.text = article.title
                val companyNameView = articleHolder.companyName
                companyNameView.text = article.companyName
                val companyId = article.companyId
                // The company name is only clickable when the company id is present
                companyNameView.isEnabled = companyId is SomeOption<*>
                // When orNull yields null, the listener is set to null, so a listener left from an
                // earlier bind of this view is dropped.
                val id = companyId.orNull()
                if (id != null) {
                    companyNameView.setOnClickListener(CompanyClickListener(actions, id))
                } else {
                    companyNameView.setOnClickListener(null)
                }
                val root = articleHolder.rootView
                // The whole row opens the article with the post's trackingTag. The company name
                // view keeps its own listener for taps on the name.
                root.setOnClickListener(TargetArticleClickListener(actions, article, postItem.trackingTag))
                container.addView(root)
            }
            // A block joins the list only after all its article rows are attached, and after every
            // company news row.
            viewHolder.listView.addView(targetHolder.rootView)
        }
    }
}
