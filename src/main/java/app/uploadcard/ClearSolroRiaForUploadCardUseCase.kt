/*
 * Resets the share flag and then clears the upload card's attached tags, returning any exception
 * as a failed Result.
 */
package app.uploadcard

import localrepository.AttachedSharedTagToUploadCardLocalRepository
import localrepository.IsSharedContactLocalRepository
import usecase.AccountUseCase

class ClearSolroRiaForUploadCardUseCase(
    private val isSharedContactLocalRepository: IsSharedContactLocalRepository,
    private val attachedSolroRiaToUploadCardLocalRepository: AttachedSharedTagToUploadCardLocalRepository,
) : AccountUseCase<Unit> {

    override suspend fun execute(): Result<Unit> =
        runCatching {
            isSharedContactLocalRepository.init()
            // Not reached if init() throws, since runCatching stops at the first failure.
            attachedSolroRiaToUploadCardLocalRepository.clear()
        }
}
