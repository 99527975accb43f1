package net.dorviria.component.createPost.ui

import mc.h_2
import app.feed.post.OgpInfo

object UrlPresentPredicate : h_2<OgpInfo, Boolean> {
    override fun apply(value: OgpInfo): Boolean {
        // True only when the OGP info carries a non-null image URL.
        return value.imageUrl != null
    }
}
