package net.dorviria.component.createPost.ui

import app.feed.post.OgpInfo

/**
 * Maps OGP info to its site name and ignores every other field.
 */
object ValueSelector : mc.h_2<OgpInfo, String> {
    override fun apply(ogpInfo: OgpInfo): String = ogpInfo.siteName
}
