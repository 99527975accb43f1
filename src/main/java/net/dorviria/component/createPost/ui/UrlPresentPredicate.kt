/*
 * Maps an OgpInfo to whether it has an image URL, which drives the OGP image's visibility.
 */
package net.dorviria.component.createPost.ui

import io.reactivex.rxjava3.functions.Function
import app.feed.post.OgpInfo

object UrlPresentPredicate : Function<OgpInfo, Boolean> {
    override fun apply(value: OgpInfo): Boolean {
        return value.imageUrl != null
    }
}
