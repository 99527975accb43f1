/*
 * Holds the scan mode, the setting status holder, the update use case and the action logger for
 * card scan code. Every DisposableContainer call is forwarded to its own DisposableGroup.
 */
package app.fenbera

import app.card3.ScanMode
import app.cardscan.photo.SettingStatusHolder
import app.image2.FenbeRaUpdateUseCase
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import cardcapture.CardScanActionLogger
import io.reactivex.rxjava3.disposables.Disposable

/**
 * StatusSwitchConsumer reads statusStore from this holder when it refreshes its status text.
 */
internal class CardScanDisposables(
    val cardScanType: ScanMode,
    val statusStore: SettingStatusHolder,
    val useCase: FenbeRaUpdateUseCase,
    val actionLogger: CardScanActionLogger
) : DisposableContainer {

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
