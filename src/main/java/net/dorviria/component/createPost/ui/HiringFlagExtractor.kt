package net.dorviria.component.createPost.ui

import mc.h_2
import app.feed.post.OgpInfo

object HiringFlagExtractor : h_2<OgpInfo, Boolean> {
    override fun apply(value: OgpInfo): Boolean {
        // Passes the hiring flag through unchanged to drive the hiring label.
        return value.isHiring
    }
}
