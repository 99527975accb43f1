/*
 * Picks one of two unrelated actions by kind: 0 builds a feed image from an ImagePost's thumbnail
 * URL, width and height; any other kind hands the value to SelectCountryActivity.handleBackPress.
 */
package app.feed.mapper

import androidx.activity.OnBackPressedCallback
import app.feed.post.FeedItem
import app.model.ImagePost
import net.dorviria.component.onboarding.ui.SelectCountryActivity

internal class ActionFunction(
    private val scope: Any,
    private val kind: Int,
) : Function1<Any, Any?> {
    override fun invoke(value: Any): Any? {
        return when (kind) {
            0 -> {
                // scope is not read on this path; a value that is not an ImagePost throws
                // ClassCastException.
                val image: ImagePost = value as ImagePost
                FeedItem.PostImage(
                    image.getThumbnailUrl(),
                    image.getWidth(), image.getHeight()
                )
            }
            else -> {
                (scope as SelectCountryActivity).handleBackPress(value as OnBackPressedCallback)
            }
        }
    }
}
