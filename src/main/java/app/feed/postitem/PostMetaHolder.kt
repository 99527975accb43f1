/*
 * Keeps a post's root view with like, comment and share count fields built from this holder, and
 * since none has a typed getter, readers cast the values themselves.
 */
package app.feed.postitem

import android.view.View
import app.binding.ContactSyncNotificationFunction
import app.binding.PostDetailViewFunction
import app.aldanor.LazyFactoryLookup
import lazyinit.LazyFactory

class PostMetaHolder(@JvmField val rootView: View) {
    @JvmField val likeCountText = LazyFactory.create(PostDetailViewFunction(this, 2))
    @JvmField val commentCountText = LazyFactory.create(ContactSyncNotificationFunction(this, 2))
    @JvmField val shareCountText = LazyFactory.create(LazyFactoryLookup(this, 1))
}
