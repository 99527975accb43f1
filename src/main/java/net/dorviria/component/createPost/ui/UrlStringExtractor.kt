package net.dorviria.component.createPost.ui

import mc.h_2
import app.feed.post.OgpInfo

object UrlStringExtractor : h_2<OgpInfo, String> {
    /**
     * Throws when imageUrl is null, so nulls must be filtered out upstream.
     */
    override fun apply(value: OgpInfo): String = value.imageUrl!!
}
