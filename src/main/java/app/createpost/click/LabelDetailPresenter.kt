/*
 * Holds the label detail adapter and the labelled-person item source. It acts as a disposable
 * container by passing add, dispose and addChild straight to a DisposableGroup built with the
 * adapter.
 */
package app.createpost.click

import app.label.ui.LabelledPersonListItemSource
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import io.reactivex.rxjava3.disposables.Disposable
import net.dorviria.component.label.ui.LabelDetailAdapter

class LabelDetailPresenter(
    val adapter: LabelDetailAdapter,
    val store: LabelledPersonListItemSource
) : DisposableContainer {

    val disposables = DisposableGroup(adapter)

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }

    override fun addChild(child: DisposableContainer) {
        disposables.addChild(child)
    }
}
