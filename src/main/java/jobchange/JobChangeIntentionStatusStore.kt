package jobchange

import profile.MyProfileReader

/**
 * Where the job-change intention dialogs read the own profile's current intention status. The
 * dialogs name the same reader as reader, repository or statusSource.
 */
interface JobChangeIntentionStatusStore {
    val reader: MyProfileReader

    val repository: MyProfileReader get() = reader

    val statusSource: MyProfileReader get() = reader
}
