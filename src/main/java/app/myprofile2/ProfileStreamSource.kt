package app.myprofile2

import kotlinx.coroutines.flow.Flow
import profile.MyProfile2

interface ProfileStreamSource {
    /**
     * Each emission is a whole MyProfile2 snapshot, not a partial change.
     */
    fun getStream(): Flow<MyProfile2>
}
