package app.feed.createpost

import app.feed.createpost.PostComposer.ComposeState
import app.feed.post.OgpInfo
import io.reactivex.rxjava3.functions.Function

/**
 * Wraps fetched OgpInfo into a Detected preview state that starts with an empty set of selected
 * company tags.
 */
object LinkPreviewWrapper : Function<OgpInfo, ComposeState.OgpPreview.Detected> {
    override fun apply(it: OgpInfo) = ComposeState.OgpPreview.Detected(
            ogpInfo = it, selectedCompanyTags = emptySet()
    )
}
