/*
 * Binds a shared-link card into a PostLinkHolder. It fills the titles and arranges image and text
 * by the item's image size. It makes the card clickable through CopyTextClickListener. It shows a
 * description with an action button only for company requirement shares. Image sizing that needs
 * real view dimensions is handed to LinkImageLayout or ImageSizeLayout, which run after layout.
 * Each helper object is given this binder, the holder and the item.
 */
package app.feed.binding

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.actionlog2.ActionLogger
import app.cardimage.doOnGlobalLayout
import app.cardimage.setVisibleOrGone
import app.cardimage.whenLaidOut
import app.feed.post.CompanySharedLinkOfRequirementPostItem
import app.feed.post.CompanySharedLinkPostItem
import app.feed.post.FeedItem
import app.feed.post.SharedLinkPostItem
import app.feed.post.UserSharedLinkOfRequirementPostItem
import app.feed.postitem.PostLinkHolder
import app.image4.EightImageLoader
import app.post.PostNavigator
import app.util4.DimensionUtils
import net.dorviria.R
import net.dorviria.domain.actionlog.ActionId
import option.NoneOption
import option.Option
import option.SomeOption

class PostItemSharedLinkDetailContentBinder(
    val context: Context,
    val postItemActions: PostNavigator,
    val eightImageLoader: EightImageLoader,
    val actionLogger: ActionLogger
) {
    /**
     * actionId defaults to NoneOption; within this method it is passed only to
     * CopyTextClickListener.
     */
    fun bindPostItem(
        holder: PostLinkHolder,
        item: FeedItem.ContentInfo,
        actionId: Option<ActionId> = NoneOption
    ) {
        with(holder) {
            // The card is made visible at the start of every bind, and nothing later in this
            // method hides it again.
            layout.visibility = View.VISIBLE

            subtitleText.setText(item.subtitle)
            titleText.setText(item.title)
            // The link row shows only for a non-empty link. The UNKNOWN branch below can still
            // hide it, so this line must run before the when.
            linkText.setVisibleOrGone(item.link.isNotEmpty())
            when (item.imageSize) {
                FeedItem.ContentInfo.ImageSize.SMALL -> {
                    // Image on the left: round only the left corners
                    val radius = DimensionUtils.dpToPx(context, 4).toFloat()
                    imageView.setCornerRadius(radius, 0f, radius, 0f)
                    // Horizontal orientation puts the image beside the text. The left padding is
                    // 12dp, against 16dp on the other three sides.
                    layout.orientation = LinearLayout.HORIZONTAL
                    textContainer.setPadding(
                        DimensionUtils.dpToPx(context, 12),
                        DimensionUtils.dpToPx(context, 16),
                        DimensionUtils.dpToPx(context, 16),
                        DimensionUtils.dpToPx(context, 16)
                    )
                    // LinkImageLayout runs once a global layout has happened, so it sees the
                    // layout's real dimensions.
                    layout.doOnGlobalLayout(
                        LinkImageLayout(this@PostItemSharedLinkDetailContentBinder, holder, item)
                    )
                }
                FeedItem.ContentInfo.ImageSize.LARGE -> {
                    // Image on top: round only the top corners
                    val radius = DimensionUtils.dpToPx(context, 4).toFloat()
                    imageView.setCornerRadius(radius, radius, 0f, 0f)
                    // All four sides get 16dp in this branch because the text sits below the image
                    // rather than beside it.
                    textContainer.setPadding(
                        DimensionUtils.dpToPx(context, 16),
                        DimensionUtils.dpToPx(context, 16),
                        DimensionUtils.dpToPx(context, 16),
                        DimensionUtils.dpToPx(context, 16)
                    )
                    layout.orientation = LinearLayout.VERTICAL
                    // whenLaidOut hands the sizing to ImageSizeLayout once the layout has been
                    // laid out.
                    layout.whenLaidOut(
                        ImageSizeLayout(this@PostItemSharedLinkDetailContentBinder, holder, item)
                    )
                }
                // UNKNOWN only hides the link row. Corner radius, padding and orientation keep
                // whatever values the holder already had.
                FeedItem.ContentInfo.ImageSize.UNKNOWN -> {
                    linkText.visibility = View.GONE
                }
            }

            layout.setOnClickListener(
                CopyTextClickListener(this@PostItemSharedLinkDetailContentBinder, actionId, item)
            )

            // hiringLabel is optional in the holder; when it is absent, this step is skipped.
            hiringLabel?.setVisibleOrGone(item.isVisible)

            // Only company requirement shares get a description and button label, read from string
            // resources. The three other listed types get NoneOption.
            val buttonInfoOption: Option<DescriptionInfo> = when (item) {
                is CompanySharedLinkOfRequirementPostItem -> {
                    val description = context.getString(R.string.feed_post_job_share)
                    val buttonLabel = context.getString(R.string.feed_create_post_share_title)
                    SomeOption(DescriptionInfo(description, buttonLabel))
                }
                is SharedLinkPostItem, is UserSharedLinkOfRequirementPostItem, is CompanySharedLinkPostItem -> NoneOption
                else -> TODO(item.toString())
            }
            // Both branches set descriptionBlock visibility explicitly, so its state never depends
            // on an earlier bind.
            when (buttonInfoOption) {
                is SomeOption -> {
                    descriptionBlock.visibility = View.VISIBLE
                    descriptionText.text = buttonInfoOption.value.description
                    buttonText.run {
                        text = buttonInfoOption.value.buttonLabel
                        // ActionClickListener is given this binder and the item, but not the
                        // actionId.
                        setOnClickListener(
                            ActionClickListener(
                                this@PostItemSharedLinkDetailContentBinder,
                                item
                            )
                        )
                    }
                }
                is NoneOption -> {
                    descriptionBlock.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Pairs the description text with the button label for the optional description block.
     */
    data class DescriptionInfo(val description: String, val buttonLabel: String)
}
