package app.feed.createpost

import app.feed.createpost.PostComposer.ComposeState
import mc.h_2

class UrlLinkMapper(
        private val owner: PostComposer,
        private val useFlag: Boolean,
) : h_2<String, ComposeState.OgpPreview.Detected> {
    /**
     * Wraps the OGP fetch for this url in the owner's loading state; useFlag passes through.
     */
    override fun apply(it: String) = owner.withLoadingState(owner.fetchOgpInfo(it, useFlag))
}
