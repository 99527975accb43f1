/*
 * Lets through only OgpInfo values whose imageUrl is set, as an RxJava filter.
 */
package net.dorviria.component.createPost.ui

import app.feed.post.OgpInfo
import io.reactivex.rxjava3.functions.Predicate

object NonNullPredicate : Predicate<OgpInfo> {
    override fun test(ogpInfo: OgpInfo): Boolean = ogpInfo.imageUrl != null
}
