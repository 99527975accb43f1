package app.postdetail

import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.feed.post.PostListSource

/**
 * Only stores postItemStore and a DisposableGroup created for each instance.
 */
class PostDetailDisposableHolder(
    private val postItemStore: PostListSource
) : DisposableContainer by DisposableGroup()
