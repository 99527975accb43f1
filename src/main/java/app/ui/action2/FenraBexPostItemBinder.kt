/*
 * Binds a company content card. It sets header, message, company name and title text, a card image
 * with a fallback, and the company logo. It also adds a click that opens the published URL, plus
 * impression tracking.
 */
package app.ui.action2

import app.cardimage.trackImpression
import app.feed.FeedImpressionLogger
import app.feed.FeedItemImpressionLogger
import app.feed.binding.MentionableMessageBinder
import app.feed.binding.TitleBinder
import app.feed.post.PostItem2
import app.image4.Clearable
import app.image4.EightImageLoader
import app.image4.loadImageDefault
import app.post.PostNavigator
import app.presentation.CompanyLogoBinder
import net.dorviria.post.ui.viewHolders.FenraBexPostItemViewHolder

class FenraBexPostItemBinder(
    private val headerSystem2Binder: TitleBinder,
    private val messageBinder: MentionableMessageBinder,
    private val imageLoader: EightImageLoader,
    internal val postItemActions: PostNavigator,
    private val postItemImpressionLogger: FeedImpressionLogger,
    private val companyLogoIconImageBinder: CompanyLogoBinder,
) {

    fun bindFenraBex(viewHolder: FenraBexPostItemViewHolder, postItem: PostItem2) {
        headerSystem2Binder.bind(viewHolder.lazyView1.value, postItem)

        messageBinder.bindMessage(viewHolder.lazyView2.value, postItem.message, useQuoteText = false)

        viewHolder.lazyView6.value.text = postItem.companyName
        viewHolder.lazyView4.value.text = postItem.fenraBexTitle

        // 画像
        (viewHolder.imageView.tag as? Clearable)?.clear()
        // The image view's tag holds the Clearable handle of the last load. Clearing it and
        // nulling the tag stops an earlier request from landing in a recycled view, and leaves no
        // stale handle when no new load starts.
        viewHolder.imageView.tag = null
        val image = postItem.image.getOrNull()
        if (image == null) {
            // A missing image shows a fixed drawable resource instead of leaving the previous
            // picture visible.
            viewHolder.imageView.setImageResource(2131231488)
        } else {
            // The returned handle is stored so the next bind can clear it.
            viewHolder.imageView.tag = imageLoader.loadImageDefault(image, viewHolder.imageView)
        }

        val companyIcon = viewHolder.lazyView5.value
        val icon = postItem.companyIcon
        companyLogoIconImageBinder.bindCompanyLogo(companyIcon, icon)

        viewHolder.itemView.setOnClickListener {
            postItemActions.openUrlWithRoute(postItem.publishedUrl, postItem.type)
        }

        viewHolder.itemView.trackImpression(viewHolder.container) {
            FeedItemImpressionLogger(postItemImpressionLogger).logImpression(postItem)
        }
    }
}
