/*
 * Adapts PostRealmRepository's PostMapper to a plain function that turns each PostEntity into the
 * PostItem that toPost chooses for its kind.
 */
package app.feed.mapper

import app.feed.post.PostItem
import app.model.PostEntity

internal class PostModelMapper(private val repository: PostRealmRepository) : Function1<PostEntity, PostItem> {
    override fun invoke(postEntity: PostEntity): PostItem {
        return repository.postItemFactory.toPost(postEntity)
    }
}
