/*
 * Pairs a lifecycle scope with the share-state use case that ShareSettingUpdateContinuation runs
 * with the inverted flag.
 */
package net.dorviria.component.upload_card.ui.fenbeRa

import androidx.lifecycle.LifecycleCoroutineScope
import app.uploadcard.UpdateShareStateForUploadCardUseCase

class FenbeRaShareSettingSwitcherBinder(
    val scope: LifecycleCoroutineScope,
    val updateShareStateForUploadCardUseCase: UpdateShareStateForUploadCardUseCase
)
