package profile

import app.myprofile2.MyProfileLocalRepository
import app.myprofile2.ProfileStreamSource
import jobchange.JobChangeIntentionStatusStore
import kotlinx.coroutines.flow.Flow

/**
 * Reads the own profile from the local my-profile store. It is also the job-change intention
 * status store the dialogs read, which it serves itself.
 */
class MyProfileReader(private val localRepository: MyProfileLocalRepository) :
    ProfileStreamSource, JobChangeIntentionStatusStore {

    override val reader: MyProfileReader get() = this

    override fun getStream(): Flow<MyProfile2> = localRepository.getStream()

    /** getStream, under the property name the career-setting appeal dialog reads. */
    val stream: Flow<MyProfile2>
        @JvmName("streamFlow") get() = getStream()
}
