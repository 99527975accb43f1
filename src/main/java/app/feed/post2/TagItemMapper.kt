package app.feed.post2

import app.feed.createpost.PostComposer
import functions.Function3

/**
 * Expects TagItemFilter to run first. Returns the detected preview's OGP info.
 */
object TagItemMapper : Function3<PostComposer.ComposeState.OgpPreview.Detected, Any> {
    override fun apply(it: PostComposer.ComposeState.OgpPreview.Detected): Any = it.ogpInfo
}
