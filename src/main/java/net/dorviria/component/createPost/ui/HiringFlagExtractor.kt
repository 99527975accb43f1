/*
 * Maps an OgpInfo to its isHiring flag for the hiring label's visibility.
 */
package net.dorviria.component.createPost.ui

import io.reactivex.rxjava3.functions.Function
import app.feed.post.OgpInfo

object HiringFlagExtractor : Function<OgpInfo, Boolean> {
    override fun apply(value: OgpInfo): Boolean {
        return value.isHiring
    }
}
