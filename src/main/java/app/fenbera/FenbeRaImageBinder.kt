/*
 * Keeps a CardImageLoader and a FenbeRaImagesSource next to a DisposableGroup. Its only behaviour
 * is forwarding add, dispose and addChild to that group, so a parent container can hold it as a
 * child.
 */
package app.fenbera

import app.cardimage.CardImageLoader
import app.card3.FenbeRaImagesSource
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import io.reactivex.rxjava3.disposables.Disposable

class FenbeRaImageBinder(val cardImageLoader: CardImageLoader,
                             val imageStore: FenbeRaImagesSource) : DisposableContainer {
    val disposables = DisposableGroup()
    override fun add(disposable: Disposable, tag: String?) {
        disposables.add(disposable, tag)
    }

    override fun dispose(tag: String?) {
        disposables.dispose(tag)
    }

    override fun addChild(child: DisposableContainer) {
        disposables.addChild(child)
    }
}
