/*
 * Loops until its coroutine is cancelled, sleeping until the stored nextPinReloadTime and then
 * calling verifyPin. It reads that time afresh on each pass.
 */
package net.dorviria.component.main.ui.prinodor.pin

import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlinx.coroutines.delay

/** nextPinReloadTime を基に PIN コードを再読み込みするタイマー */
class ReloadPinCodeTimer(private val viewModel: AccountLinkForPcPinInputViewModel) {

    suspend fun invoke() {
        while (true) {
            val nextPinReloadTime = viewModel.localStateFlow.value.nextPinReloadTime!!
            val nextTime = nextPinReloadTime.toEpochSecond(ZoneOffset.UTC)
            // Both times are read as UTC seconds. A reload time 30 seconds ahead waits 30000 ms,
            // and a time already past gives 0, so verifyPin runs at once.
            val timeDiff = maxOf(0L, nextTime - LocalDateTime.now().toEpochSecond(ZoneOffset.UTC))
            delay(timeDiff * 1000L)
            viewModel.verifyPin()
        }
    }
}
