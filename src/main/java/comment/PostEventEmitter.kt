/*
 * Runs PostRealmAction for one post inside a Realm transaction once an upstream call has
 * completed.
 */
package comment

import app.realm.LiveRealm
import app.feed.mapper.PostRealmAction
import net.dorviria.domain.post.PostId

internal class PostEventEmitter(
    private val realmManager: LiveRealm,
    private val postId: PostId
) :
    io.reactivex.rxjava3.functions.Action {
    override fun run() {
        // `this` is the store that the transaction provides, and the realm is the one it has open.
        realmManager.executeTransaction { realm -> PostRealmAction(postId, 1)(this, realm) }
    }
}
