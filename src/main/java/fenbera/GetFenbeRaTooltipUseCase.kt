/*
 * Picks which memo tooltip to show, if any, and always returns a successful Result. The image-memo
 * flag wins outright; otherwise the shared-tag tooltip is offered only when the user status flag
 * is set and its unread check, run on the IO dispatcher, is true. RecordTooltipShownUseCase clears
 * these conditions.
 */
package fenbera

import app.flag.ApplicationFlagRepositoryImpl
import app.flag.GetSolroRiaTooltipUnread
import usecase.AccountUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import memo2.MemoType
import user.preferences.UserStatusRepository

class GetFenbeRaTooltipUseCase(
    private val applicationFlagRepository: ApplicationFlagRepositoryImpl,
    private val userStatusRepository: UserStatusRepository
) : AccountUseCase<MemoType?> {

    override suspend fun execute(): Result<MemoType?> {
        if (applicationFlagRepository.displayedImageMemoTooltip) {
            return Result.success(MemoType.IMAGE_MEMO)
        }
        // Checked only after the image-memo flag is false; false here ends with null without
        // touching IO.
        val userStatusFlag = userStatusRepository.isStatusFlagSet()
        if (!userStatusFlag) {
            return Result.success(null)
        }
        val isSolroRiaTooltipUnDisplayed =
            withContext(Dispatchers.IO) {
                GetSolroRiaTooltipUnread(applicationFlagRepository).invoke()
            }
        return if (isSolroRiaTooltipUnDisplayed) {
            Result.success(MemoType.SHARED_TAG)
        } else {
            Result.success(null)
        }
    }
}
