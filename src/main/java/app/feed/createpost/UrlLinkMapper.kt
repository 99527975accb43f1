/*
 * Maps a URL string to the owner's OGP fetch for that URL, wrapped by withLoadingState.
 * with(owner) puts PostComposer in scope, so both fetchOgpInfo and withLoadingState resolve
 * against it.
 */
package app.feed.createpost

import app.feed.post.OgpInfo
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class UrlLinkMapper(
        private val owner: PostComposer,
        private val useFlag: Boolean,
) : Function<String, Observable<OgpInfo>> {
    override fun apply(it: String): Observable<OgpInfo> = with(owner) { fetchOgpInfo(it, useFlag).withLoadingState() }
}
