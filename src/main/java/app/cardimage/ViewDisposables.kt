/*
 * Points a view's tag and a keyed container entry at the same disposable, so rebinding a view
 * disposes what it held before. The two functions at the end forward here unchanged.
 */
package app.cardimage

import android.view.View
import app.rx.zip.DisposableContainer
import io.reactivex.rxjava3.disposables.Disposable

/**
 * @viewにtagとして[disposable]を入れて
 * このメソッドを呼び出したViewが再度渡された時はその以前のDisposableを先にdisposeする
 * また[this]にkeyと共にdisposableを保持する
 */
internal fun DisposableContainer.addDisposableToView(disposable: Disposable, view: View) {
    (view.tag as? Disposable)?.let {
        if (!it.isDisposed) {
            // Disposes through the container, using the same hash-code string key that add stores
            // below.
            dispose(it.hashCode().toString())
        }
    }
    view.tag = disposable
    add(disposable, disposable.hashCode().toString())
}

// The names the feed and event binders call addDisposableToView by.
internal fun DisposableContainer.attachDisposable(disposable: Disposable, view: View) = addDisposableToView(disposable, view)

internal fun DisposableContainer.addForView(disposable: Disposable, view: View) = addDisposableToView(disposable, view)
