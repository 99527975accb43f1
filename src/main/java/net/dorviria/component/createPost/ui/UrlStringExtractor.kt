/*
 * Returns an OgpInfo's imageUrl; !! throws on null, so callers filter null URLs first.
 */
package net.dorviria.component.createPost.ui

import io.reactivex.rxjava3.functions.Function
import app.feed.post.OgpInfo

object UrlStringExtractor : Function<OgpInfo, String> {
    override fun apply(value: OgpInfo): String = value.imageUrl!!
}
