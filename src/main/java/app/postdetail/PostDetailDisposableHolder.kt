package app.postdetail

import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.feed.post.PostListSource
import io.reactivex.rxjava3.core.Observable
import option.NoneOption

/**
 * Only stores postItemStore and a DisposableGroup created for each instance.
 */
class PostDetailDisposableHolder(
    private val postItemStore: PostListSource
) : DisposableContainer by DisposableGroup() {
    /** The screen's load progress, read from the post store. */
    val loadingStore = PostLoadingStore(postItemStore)
}

/** The post is loading while its store holds no item yet. */
class PostLoadingStore(private val postItemStore: PostListSource) {
    fun observeLoading(): Observable<Boolean> = postItemStore.observe().map { it is NoneOption }
}
