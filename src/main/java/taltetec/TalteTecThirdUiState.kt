/*
 * The screen state defaults to DO_SOMEDAY and INIT, and the consumers change the save state via
 * copy.
 */
package taltetec

import enums.IntentType

data class TalteTecThirdUiState(
    val jobChangeIntentionStatus: IntentType = IntentType.DO_SOMEDAY,
    val saveJobChangeIntentionStatusState: TalteTecSaveState = TalteTecSaveState.INIT,
)
