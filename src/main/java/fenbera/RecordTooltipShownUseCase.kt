/*
 * Marks a memo tooltip as shown so GetFenbeRaTooltipUseCase stops offering it. Every branch
 * completes with a successful Result.
 */
package fenbera

import app.flag.ApplicationFlagRepositoryImpl
import app.flag.SetSolroRiaTooltipUnread
import usecase.OneArgUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import memo2.MemoType

class RecordTooltipShownUseCase(
    private val applicationFlagRepository: ApplicationFlagRepositoryImpl
) : OneArgUseCase<MemoType, Unit> {
    override suspend fun execute(arg: MemoType): Result<Unit> {
        when (arg) {
            // Clearing this flag stops GetFenbeRaTooltipUseCase returning IMAGE_MEMO, letting
            // its shared-tag check run next time.
            MemoType.IMAGE_MEMO -> applicationFlagRepository.displayedImageMemoTooltip = false
            // The shared-tag flag is written on the IO dispatcher, matching how it is read.
            MemoType.SHARED_TAG -> withContext(Dispatchers.IO) {
                SetSolroRiaTooltipUnread(applicationFlagRepository)()
            }
        }
        return Result.success(Unit)
    }
}
