/*
 * Returns the PostRealmRepository for a given post identifier.
 */
package app.feed.post

import app.feed.mapper.PostRealmRepository
import net.dorviria.domain.post.PostId

interface PostFinder {
    fun find(postId: PostId): PostRealmRepository
}
