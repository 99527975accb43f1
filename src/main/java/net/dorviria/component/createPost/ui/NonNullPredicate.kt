package net.dorviria.component.createPost.ui

import app.feed.post.OgpInfo

/**
 * Only imageUrl is checked. Entries pass only when it is non-null.
 */
object NonNullPredicate : mc.i_2<OgpInfo> {
    override fun test(ogpInfo: OgpInfo): Boolean = ogpInfo.imageUrl != null
}
