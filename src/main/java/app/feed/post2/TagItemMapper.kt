package app.feed.post2

import app.feed.createpost.PostComposer
import functions.Function3

/**
 * Expects TagItemFilter to run first. Returns ogpInfo2, not the ogpInfo read elsewhere.
 */
object TagItemMapper : Function3<PostComposer.ComposeState.OgpPreview.Detected, Any> {
    override fun apply(it: PostComposer.ComposeState.OgpPreview.Detected): Any = it.ogpInfo2
}
