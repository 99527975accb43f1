/*
 * Refreshes the stored profile from the network; a failed fetch leaves local data alone and still
 * returns success.
 */
package app.usecase

import app.myprofile2.MyProfileLocalRepository
import app.network.profile.ProfileNetworkRepository
import app.suspendusecase.AccountUseCase

class ReloadMyProfileUseCase(
    val myProfileLocalRepository: MyProfileLocalRepository,
    val myProfileNetworkRepository: ProfileNetworkRepository
) : AccountUseCase {
    override suspend fun execute(): Result<Unit> {
        return try {
            val profileInfoResult = myProfileNetworkRepository.getProfile(true)
            if (profileInfoResult.isSuccess) {
                myProfileLocalRepository.update(profileInfoResult.getOrThrow())
            }
            // Only exceptions thrown by getProfile or update become failures; a failure Result
            // from getProfile does not.
            Result.success(Unit)
        } catch (throwable: Throwable) {
            Result.failure(throwable)
        }
    }
}
