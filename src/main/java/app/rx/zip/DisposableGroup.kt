/*
 * Keeps disposables in named CompositeDisposable buckets, where null is a bucket name like any
 * other, and forwards each dispose call to its child containers. Every add path finds or creates
 * the bucket for a name and adds to it. dispose with a name disposes and removes that one bucket;
 * dispose with null disposes and removes all of them. Either way, the same call is then repeated
 * on each child.
 */
package app.rx.zip

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Disposes of disposables by group name:
 *  * Can control multiple groups at once *
 */
class DisposableGroup(vararg children: DisposableContainer) : DisposableContainer {

    /**
     * Keeps insertion order. A bucket exists only from the first add under its name until that
     * name, or null, is disposed.
     */
    val groups = LinkedHashMap<String?, CompositeDisposable>()
    val children = ArrayList(listOf(*children))

    fun addDisposable(disposable: Disposable) {
        val key: String? = null

        add(disposable, key)
    }

    /**
     * Creates the bucket on first use. After a dispose, a later add under the same name gets a
     * fresh bucket. The old disposed one would otherwise dispose each new item at once.
     */
    override fun add(disposable: Disposable, groupName: String?) {
        val key = groupName
        val value = groups[key]
                ?: CompositeDisposable().also {
                    groups[key] = it
                }

        value.add(disposable)
    }

    /**
     * Overrides the interface default. The child is kept in a list and receives every dispose call
     * with the same group name, not only the null one.
     */
    override fun addChild(child: DisposableContainer) {
        children += child
    }

    fun putDisposable(disposable: Disposable) {
        val groupName: String? = null

        putKeyedDisposable(disposable, groupName)
    }

    fun putKeyedDisposable(disposable: Disposable, groupName: String?) {
        val key = groupName
        val value = groups[key]
                ?: CompositeDisposable()
                        .also {
                            groups[key] = it
                        }

        value.add(disposable)
    }

    override fun dispose(groupName: String?) {
        if (groupName == null) {
            // special case: clear everything
            groups.apply {
                values.forEach { it.dispose() }
                clear()
            }
        } else {
            // remove and dispose
            groups.remove(groupName)?.dispose()
        }

        // Runs after this group's own buckets are handled. For example, dispose("a") removes
        // bucket "a" here and then calls dispose("a") on each child.
        children.forEach { it.dispose(groupName = groupName) }
    }
}
