/*
 * Turns the way the update dialog ended into the next dialog state, reading the profile's
 * intention once from its stream. An UPDATED finish with JUST_INTEND or DO_SOMEDAY leads to the
 * career-setting appeal, and any other updated intention shows the completion dialog. CANCELED
 * finishes without checking the intention.
 */
package app.dispatch

import enums.IntentType
import kotlinx.coroutines.flow.first
import net.dorviria.component.main.ui.main.dialog.JobChangeIntentionUpdateFinishReason
import net.dorviria.component.main.ui.main.dialog.JobChangeIntentionViewModel

/**
 * ダイアログ処理の完了を表すコレクタ。
 *
 */
internal class SetUpdateDialogResultCollector(
    private val sink: JobChangeIntentionViewModel,
    private val reason: JobChangeIntentionUpdateFinishReason,
) {

    suspend fun collect() {
        // The profile is read before branching, so it is fetched even on the CANCELED path, which
        // ignores it.
        val profile = sink.myProfileLocalRepositoryReader.getStream().first()

        // 理由に応じて分岐。
        when (reason) {
            // 更新された場合
            JobChangeIntentionUpdateFinishReason.UPDATED -> when (profile.jobChangeIntentionStatus) {
                // The trailing comma lists both intentions in one branch, so either one opens the
                // appeal dialog.
                IntentType.JUST_INTEND,
                IntentType.DO_SOMEDAY,
                -> {
                    sink.savedStateStore.update(JobChangeIntentionDialogState.OPEN_CAREER_SETTING_APPEAL_DIALOG)
                }
                else -> {
                    // それ以外の場合は完了ダイアログを表示する。
                    sink.savedStateStore.update(JobChangeIntentionDialogState.OPEN_COMPLETE_DIALOG)
                }
            }
            // Cancelling moves straight to FINISH, whatever intention the profile holds.
            JobChangeIntentionUpdateFinishReason.CANCELED ->
                sink.savedStateStore.update(JobChangeIntentionDialogState.FINISH)
        }
    }
}
