/*
 * Binds an optional shared source post into a sub-content holder and controls which of the
 * holder's sub-views are visible. With no source post, every sub-view except the title text is
 * hidden and the root click is cleared. With a source post, the root opens that post's detail, and
 * the person or company header is bound. The message goes into the quote view, and at most one of
 * the shared image or link preview is shown, with the image taking precedence. The constructor
 * binders do the drawing; this class routes the data and sets visibility.
 */
package app.feed.binding

import android.view.View
import androidx.core.view.isVisible
import app.cardimage.ViewExtensions
import app.feed.post.FeedItem
import app.feed.post.PostSharePostItem
import app.feed.postitem.SubContentPostHolder
import app.image4.FadeInImageCallback
import app.post.PersonPostNavigator
import net.dorviria.R
import option.None
import option.Option
import option.Some

class PostItemBinder2(
    val postItemListActions: PersonPostNavigator,
    val postItemHeaderPersonBinder: UserItemBinder,
    val postItemHeaderCompanyBinder: PostItemBinder,
    val postItemMessageBinder: MentionableMessageBinder,
    val postItemSourcePostLinkBinder: PostItemDisposables,
    val postItemSourcePostSharedImageBinder: ImageLoaderHolder
) {

    /**
     * Both branches set the title text, shared image, link preview and root click listener, so a
     * reused holder does not keep these from the item bound before.
     */
    fun bindOptionalSourcePost(
        viewHolder: SubContentPostHolder,
        optionalSourcePostItem: Option<PostSharePostItem.SourcePostItem>
    ) {
        when (optionalSourcePostItem) {
            is None -> {
                // Both headers are hidden here because the Some branch binds only one of them.
                viewHolder.companyHeader.value.view.isVisible = false
                viewHolder.personHeader.value.view.isVisible = false
                viewHolder.quote.value.run {
                    quoteText.isVisible = false
                    (authorText.value as View).isVisible = false
                }
                viewHolder.linkDetail.value.rootView.isVisible = false
                viewHolder.sharedImage.value.imageContainer.isVisible = false
                // The title text is shown only when there is no source post; the Some branch hides
                // it.
                viewHolder.titleText.value.isVisible = true
                // Clearing the listener stops a reused view from still opening a post it showed
                // earlier.
                viewHolder.rootView.setOnClickListener(null)
            }
            is Some -> {
                val sourcePostItem = optionalSourcePostItem.value
                // The listener captures this source post's id; the next bind replaces it.
                viewHolder.rootView.setOnClickListener {
                    postItemListActions.openPostDetail(sourcePostItem.postId)
                }
                sourcePostItem.header.let { header ->
                    when(header) {
                        is PostSharePostItem.SourcePostItem.PostHeader.PersonHeader -> {
                            // Only the header that is not used gets hidden explicitly; the
                            // visibility of the bound header is left to its binder.
                            viewHolder.companyHeader.value.view.isVisible = false
                            postItemHeaderPersonBinder.bindUser(
                                viewHolder.personHeader.value,
                                header.style,
                                header.date.time
                            )
                        }
                        is PostSharePostItem.SourcePostItem.PostHeader.CompanyHeader -> {
                            viewHolder.personHeader.value.view.isVisible = false
                            postItemHeaderCompanyBinder.bindCompany(
                                viewHolder.companyHeader.value,
                                header.style,
                                header.date.time
                            )
                        }
                    }
                    // The source message is always bound into the quote holder, whichever media
                    // branch follows.
                    viewHolder.quote.value.let { postQuoteHolder ->
                        postItemMessageBinder.bindMessage(
                            holder = postQuoteHolder,
                            msg = sourcePostItem.message,
                            useQuoteText = true
                        )
                    }
                    val image = sourcePostItem.image
                    // Precedence: an image hides the link preview even when linkDetail is also
                    // Some; the link preview appears only when there is no image.
                    when {
                        image is Some -> {
                            viewHolder.linkDetail.value.rootView.isVisible = false
                            val sharedImageHolder = viewHolder.sharedImage.value
                            sharedImageHolder.imageContainer.isVisible = true
                            // ImageSizingLambda receives the image loader holder, the shared image
                            // holder and the image value, and runs through whenLaidOut on the
                            // image view.
                            ViewExtensions.whenLaidOut(
                                sharedImageHolder.imageView,
                                ImageSizingLambda(postItemSourcePostSharedImageBinder, sharedImageHolder, image.value)
                            )
                        }
                        sourcePostItem.linkDetail is Some -> {
                            viewHolder.sharedImage.value.imageContainer.isVisible = false
                            val linkDetail: Option<FeedItem.ContentInfo> = sourcePostItem.linkDetail
                            val linkDetailViewHolder = viewHolder.linkDetail.value
                            val presenter = postItemSourcePostLinkBinder
                            if (linkDetail is None) {
                                linkDetailViewHolder.rootView.isVisible = false
                            } else {
                                val item = linkDetail.getOrThrow()
                                with(linkDetailViewHolder) {
                                    rootView.isVisible = true
                                    // This listener on the preview's own root takes taps on the
                                    // preview and sends them to onCopyClickListener with the
                                    // content info, not to the post detail.
                                    rootView.setOnClickListener {
                                        presenter.onCopyClickListener(item)
                                    }
                                    titleText.text = item.title
                                    subtitleText.text = item.subtitle

                                    // The content's link is used as the image URL; an empty link
                                    // hides both the image and the progress bar.
                                    val imageUrl = item.link
                                    if (imageUrl.isNotEmpty()) {
                                        imageView.isVisible = true
                                        progressBar.isVisible = true

                                        // FadeInImageCallback receives the ic_noimage_card
                                        // drawable, the image view and the visible progress bar.
                                        val callback = FadeInImageCallback(
                                            R.drawable.ic_noimage_card,
                                            imageView,
                                            progressBar
                                        )
                                        // The loader is reached through the PostItemDisposables
                                        // presenter rather than a field of this class.
                                        presenter.eightImageLoader.loadImage(imageUrl, callback)
                                    } else {
                                        imageView.isVisible = false
                                        progressBar.isVisible = false
                                    }
                                }
                            }
                        }
                        else -> {
                            // There is neither an image nor a link preview, so both containers are
                            // hidden.
                            viewHolder.sharedImage.value.imageContainer.isVisible = false
                            viewHolder.linkDetail.value.rootView.isVisible = false
                        }
                    }
                    // Any source post hides the title text, which is the reverse of the None
                    // branch.
                    viewHolder.titleText.value.isVisible = false
                }
            }
        }
    }
}
