package app.core.util.rx.dispose

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Holds subscriptions until they are disposed together: untagged ones by dispose() or dispose(null),
 * tagged ones also by dispose(tag).
 */
interface AutoDisposable {
    fun add(disposable: Disposable)

    fun add(disposable: Disposable, tag: String?)

    fun dispose()

    fun dispose(tag: String?)

    fun Disposable.autoDispose() = add(this)

    fun Disposable.autoDispose(tag: String?) = add(this, tag)
}

/** The holder that classes delegate AutoDisposable to. */
class AutoDisposeDelegate : AutoDisposable {
    private val untagged = CompositeDisposable()
    private val tagged = HashMap<String, CompositeDisposable>()

    override fun add(disposable: Disposable) {
        untagged.add(disposable)
    }

    override fun add(disposable: Disposable, tag: String?) {
        if (tag == null) add(disposable) else tagged.getOrPut(tag) { CompositeDisposable() }.add(disposable)
    }

    /** Disposes everything held; the holder stays usable for later subscriptions. */
    override fun dispose() {
        untagged.clear()
        tagged.values.forEach { it.dispose() }
        tagged.clear()
    }

    /** A null tag disposes everything. */
    override fun dispose(tag: String?) {
        if (tag == null) dispose() else tagged.remove(tag)?.dispose()
    }

    @JvmName("autoDisposeOf")
    fun autoDispose(disposable: Disposable) = add(disposable)

    @JvmName("autoDisposeOf")
    fun autoDispose(disposable: Disposable, tag: String?) = add(disposable, tag)

    /** The child's subscriptions are disposed with this holder's. */
    fun addChild(child: AutoDisposable) = add(Disposable.fromAction { child.dispose() })
}
