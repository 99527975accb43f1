/*
 * Renders the shared-post preview in the linked person section for a compose state. It first makes
 * visible the image view that matches the preview type chosen by EventPreviewRenderer. For user
 * posts, company posts and shared links, it then fills the title, message and subtitle and loads
 * the image into that same view. Other states only get the visibility change.
 */
package app.feed.post2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.makeramen.roundedimageview.RoundedImageView
import app.feed.createpost.PostComposer
import functions.Consumer2
import net.dorviria.R
import net.dorviria.component.createPost.ui.CreatePostEditorController

class SharedPostRenderer(val screen: CreatePostEditorController) : Consumer2<PostComposer.ComposeState> {
    override fun accept(it: PostComposer.ComposeState) {
        with(screen.linkedPersonSection) {
            // Only sets the matching view to VISIBLE; the other two image views keep whatever
            // visibility they had.
            when (EventPreviewRenderer.resolvePreviewType(it)) {
                EventPreviewRenderer.PreviewType.COMPANY -> sourceCompanyImageView.value as RoundedImageView
                EventPreviewRenderer.PreviewType.PERSON -> sourceProfileImageView.value as ImageView
                EventPreviewRenderer.PreviewType.OGP -> imageView.value as ImageView
            }.visibility = View.VISIBLE

            // Both post kinds use the same share-in-post title string, while shared links show the
            // OGP title instead.
            when (it) {
                is PostComposer.ComposeState.Post.UserPost -> {
                    (titleView.value as TextView).text = view.context.getText(R.string.feed_create_post_share_in_post_title)
                    (messageView.value as TextView).text = buildMentionedMessage(it.message, it.mentions)
                    (subtitleView.value as TextView).text = it.publicPerson.fullName
                    // A user post can resolve only to OGP, which loads its imagePath, or PERSON,
                    // which loads the author's photo; COMPANY throws IllegalStateException through
                    // error().
                    when (EventPreviewRenderer.resolvePreviewType(it)) {
                        EventPreviewRenderer.PreviewType.OGP ->
                            imageLoader.loadImageOrPlaceholder(imageView.value as ImageView, it.imagePath, R.drawable.icon_noimg, false)
                        EventPreviewRenderer.PreviewType.PERSON -> {
                            val profileImage = sourceProfileImageView.value as ImageView
                            imageLoader.loadProfileImage(it.publicPerson.photoUrl, profileImage)
                        }
                        EventPreviewRenderer.PreviewType.COMPANY -> error("bindSharedUserPost got COMPANY imageType")
                    }
                }
                is PostComposer.ComposeState.Post.CompanyPost -> {
                    (titleView.value as TextView).text = view.context.getText(R.string.feed_create_post_share_in_post_title)
                    (messageView.value as TextView).text = buildMentionedMessage(it.message, it.mentions)
                    (subtitleView.value as TextView).text = it.company.companyName
                    // A company post follows the same pattern: OGP loads imagePath, COMPANY loads
                    // the company logo with the company placeholder, and PERSON throws
                    // IllegalStateException.
                    when (EventPreviewRenderer.resolvePreviewType(it)) {
                        EventPreviewRenderer.PreviewType.OGP ->
                            imageLoader.loadImageOrPlaceholder(imageView.value as ImageView, it.imagePath, R.drawable.icon_noimg, false)
                        EventPreviewRenderer.PreviewType.PERSON -> error("bindSharedCompanyPost got PERSON imageType")
                        EventPreviewRenderer.PreviewType.COMPANY ->
                            imageLoader.loadImageOrPlaceholder(sourceCompanyImageView.value as RoundedImageView, it.company.logo, R.drawable.icon_company_noimg, false)
                    }
                }
                is PostComposer.ComposeState.Post.SharedLink -> with(it.ogpInfo) {
                    (titleView.value as TextView).text = title
                    (messageView.value as TextView).text = description
                    (subtitleView.value as TextView).text = siteName
                    // A null or empty imageUrl skips loading, so the image view keeps its earlier
                    // content; otherwise the url is loaded with the no-image placeholder.
                    imageUrl?.takeIf { it.isNotEmpty() }?.run { imageLoader.loadImageOrPlaceholder(imageView.value as ImageView, this, R.drawable.icon_noimg, false) }
                }
                else -> Unit
            }
        }
    }
}
