package net.dorviria.component.upload_card.ui.fenbeRa

import kotlinx.coroutines.CoroutineScope

// 現在の共有状態を反転して更新する
internal fun ShareSettingUpdateContinuation(
    binder: FenbeRaShareSettingSwitcherBinder,
    isShared: Boolean,
): suspend CoroutineScope.() -> Unit =
    { binder.updateShareStateForUploadCardUseCase.execute(!isShared) }
