package app.feed.createpost

import app.feed.createpost.PostComposer.ComposeState
import app.feed.post.OgpInfo
import mc.h_2

object LinkPreviewWrapper : h_2<OgpInfo, ComposeState.OgpPreview.Detected> {
    /**
     * A fresh detection always starts with no tag candidates, whatever the OgpInfo itself holds.
     */
    override fun apply(it: OgpInfo) = ComposeState.OgpPreview.Detected(
            ogpInfo = it, selectedCompanyTags = emptySet()
    )
}
