package net.dorviria.component.myPage.ui.settings.talmerel

import talmerel.NfcStatus
import talmerel.WriteState

/*
 * 各状態を組み合わせて画面の状態を生成する関数
 */
internal fun stateCombineCoroutine(
    hasNfc: Boolean?,
    shareText: String,
    cardStatus: WriteState,
    nfcStatus: NfcStatus,
    shareFingerPrintContactTagging: Boolean,
    isFirstShowSignTagCreateGuide: Boolean,
) = TalmeRelViewModel.TalmeRelStateFactory.createUiState(
    hasNfc,
    shareText,
    cardStatus,
    nfcStatus,
    shareFingerPrintContactTagging,
    isFirstShowSignTagCreateGuide,
)
