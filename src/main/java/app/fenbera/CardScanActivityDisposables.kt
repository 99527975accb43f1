/*
 * Bundles a card scan activity with its scan mode, feature provider and label store. It acts as a
 * DisposableContainer by forwarding each add, dispose and addChild call to one DisposableGroup.
 */
package app.fenbera

import androidx.appcompat.app.AppCompatActivity
import app.card3.ScanMode
import app.cardscan.photo.ScanLabelText
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import intents.FeatureProvider
import io.reactivex.rxjava3.disposables.Disposable

class CardScanActivityDisposables(
    val activity: AppCompatActivity,
    val cardScanType: ScanMode,
    val activityIntentResolver: FeatureProvider,
    val store: ScanLabelText
) : DisposableContainer {

    /**
     * This single group owns every subscription registered through this holder, so disposing by
     * key or adding children is handled there.
     */
    val disposables = DisposableGroup()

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
