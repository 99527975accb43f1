/*
 * Maps each OgpInfo to its siteName, for use as an RxJava map function.
 */
package net.dorviria.component.createPost.ui

import app.feed.post.OgpInfo
import io.reactivex.rxjava3.functions.Function

object ValueSelector : Function<OgpInfo, String> {
    override fun apply(ogpInfo: OgpInfo): String = ogpInfo.siteName
}
