/*
 * Closes the career-settings promotion dialog. It sends the dialog's career setting key, waits for
 * the send to finish, then clears the local flag.
 */
package dialogstate

import app.streams.FlagStreamHolder
import career.settings.CareerIntentionSender
import career.settings.CareerSettingKey
import kotlinx.coroutines.rx3.await
import hint.AccountUseCase

public class ClosePromoteCareerSettingsDialogUseCase(
    private val repository: CareerIntentionSender,
    private val promoteCareerSettingDialogStateLocalRepository: FlagStreamHolder,
) : AccountUseCase {

    override suspend fun execute(): Result<Unit> {
        return runCatching {
            repository.sendType(CareerSettingKey.CAREER_SETTINGS_DIALOG.value).await()
        }
            .mapCatching {
                // Runs only if the send succeeded; a failure from either step is returned in the
                // Result.
                promoteCareerSettingDialogStateLocalRepository.setFlag(false)
            }
    }
}
