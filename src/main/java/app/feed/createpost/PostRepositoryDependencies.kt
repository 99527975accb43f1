package app.feed.createpost

import app.api.ApiBuilder
import app.api.FeedApi
import app.api.PostApi
import app.db.PersonRepository

/**
 * Plain holder that keeps the post API builder, the feed API builder and the person repository
 * together.
 */
class PostRepositoryDependencies(
        val postsApiProvider: ApiBuilder<PostApi>,
        val feedApiProvider: ApiBuilder<FeedApi>,
        val personDao: PersonRepository
)
