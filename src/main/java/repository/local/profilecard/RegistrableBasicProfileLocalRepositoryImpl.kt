/*
 * Holds one profile in a MutableStateFlow inside the instance, so nothing outlives the repository
 * object. Each operation returns a Result that captures thrown exceptions, and reads and writes
 * switch to the Default dispatcher. Clearing deletes the stored image files on the IO dispatcher,
 * then drops the state.
 */
package repository.local.profilecard

import androidx.compose.runtime.internal.StabilityInferred
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import profile2.RegistrableBasicProfile

/*
* Local repository that keeps the profile in memory state only, not in local storage.
*/

@StabilityInferred(parameters = 0)
internal class RegistrableBasicProfileLocalRepositoryImpl : RegistrableBasicProfileLocalRepository {
    /**
     * Null means nothing is stored; clear resets it to null.
     */
    private val profileState: MutableStateFlow<RegistrableBasicProfile?> = MutableStateFlow(null)

    override suspend fun getRegistrableBasicProfile(): Result<RegistrableBasicProfile?> {
        return runCatching {
            withContext(Dispatchers.Default) {
                profileState.value
            }
        }
    }

    override suspend fun saveRegistrableBasicProfile(profile: RegistrableBasicProfile): Result<Unit> {
        return runCatching {
            withContext(Dispatchers.Default) {
                profileState.value = profile
            }
        }
    }

    override suspend fun clearRegistrableBasicProfile(): Result<Unit> {
        return runCatching {
            // With nothing stored there are no files to delete, so clear succeeds without effect.
            val savedProfile = profileState.value
            if (savedProfile == null) {
                return@runCatching Unit
            }
            // Delete the image files; the state is reset even if deletion fails
            try {
                withContext(Dispatchers.IO) {
                    File(savedProfile.frontImageFilePath).delete()
                    // Only a present back path is deleted; ignoring delete's boolean means an
                    // undeleted file does not fail the Result.
                    savedProfile.backImageFilePath?.let { File(it).delete() }
                }
            } finally {
                profileState.value = null
            }
        }
    }
}
