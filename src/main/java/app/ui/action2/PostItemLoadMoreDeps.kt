/*
 * Bundles the next-page loading use case with the impression logger.
 */
package app.ui.action2

import app.feed.FeedImpressionLogger
import usecase.LoadNextPostsUseCase

class PostItemLoadMoreDeps(
    val loadNextPostsUseCase: LoadNextPostsUseCase,
    val postItemImpressionLogger: FeedImpressionLogger,
)
