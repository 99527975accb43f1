/*
 * Forwards every DisposableContainer call, keys included, to one private DisposableGroup. It also
 * exposes the image loader and a copy-text action backed by PostNavigator.
 */
package app.feed.binding

import app.feed.post.FeedItem
import app.image4.EightImageLoader
import app.post.PostNavigator
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import io.reactivex.rxjava3.disposables.Disposable

class PostItemDisposables(
    private val actions: PostNavigator,
    internal val eightImageLoader: EightImageLoader
) : DisposableContainer {
    /**
     * Owns all added disposables and child containers; dispose(key) acts on them only through this
     * group.
     */
    private val disposables = DisposableGroup()

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }

    override fun addChild(child: DisposableContainer) {
        disposables.addChild(child)
    }

    /** A tap on a shared post's link card copies its body (the link). */
    fun onCopyClickListener(item: FeedItem.ContentInfo) {
        actions.copyText(item.body)
    }
}
