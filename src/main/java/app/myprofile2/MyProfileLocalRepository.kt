/*
 * Contract for the local profile: a profile stream, a suspending full update and an Rx update of
 * the status alone.
 */
package app.myprofile2

import io.reactivex.rxjava3.core.Single
import enums.IntentType
import profile.MyProfile2

interface MyProfileLocalRepository : ProfileStreamSource {
    suspend fun update(profile: MyProfile2): Result<Unit>
    fun updateStatus(status: IntentType): Single<Unit>
}
