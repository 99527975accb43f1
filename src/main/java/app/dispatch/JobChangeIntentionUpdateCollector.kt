/*
 * Reloads the user's profile, then reads the job-change intention once and seeds the dialog's
 * saved selection from it.
 */
package app.dispatch

import app.usecase.ReloadMyProfileUseCase
import enums.IntentType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import net.dorviria.component.main.ui.main.dialog.JobChangeIntentionUpdateViewModel

/**
 * プロフィールを再読み込みし、転職意向の初期選択を設定するコレクター。
 */
internal class JobChangeIntentionUpdateCollector(
    private val source: ReloadMyProfileUseCase,
    private val sink: JobChangeIntentionUpdateViewModel,
) {

    suspend fun collect() {
        source.execute()
        // The reload finishes before the stream is read. first() then takes a single status and
        // stops collecting.
        val state = sink.jobChangeIntentionStatusStore.reader.getStream()
            .map { it.jobChangeIntentionStatus }
            .first()
        // UNKNOWN falls back to DO_SOMEDAY so one option is preselected. For example, UNKNOWN
        // stores DO_SOMEDAY and sets pendingIntention to true, while JUST_INTEND is stored as is
        // with pendingIntention false.
        sink.savedStateStore.update(
            state.takeIf { it != IntentType.UNKNOWN }
                ?: IntentType.DO_SOMEDAY
        )
        sink.pendingIntention = state == IntentType.UNKNOWN
    }
}
