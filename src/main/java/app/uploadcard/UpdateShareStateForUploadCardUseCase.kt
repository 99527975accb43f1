/*
 * Stores whether the upload card is shared, returning any exception from the repository update as
 * a failed Result.
 */
package app.uploadcard

import localrepository.IsSharedContactLocalRepository
import usecase.OneArgUseCase

class UpdateShareStateForUploadCardUseCase(
    private val isSharedContactLocalRepository: IsSharedContactLocalRepository,
) : OneArgUseCase<Boolean, Unit> {
    override suspend fun execute(isShared: Boolean): Result<Unit> =
        runCatching {
            isSharedContactLocalRepository.update(isShared)
        }
}
