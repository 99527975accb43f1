/*
 * Builds the screen's view state by combining local dialog and progress flags with the profile
 * name and the first card entry's authorization status.
 */
package app.entryoption2

import mycard.UserStatus
import profile.MyProfile2

class EntryOptionAuthorizationStateCollector {
    fun collect(
        localState: EntryOptionAuthorizationLocalState,
        userStatus: UserStatus,
        myProfile: MyProfile2
    ): EntryOptionAuthorizationViewState {
        return EntryOptionAuthorizationViewState(
            myProfile.name,
            userStatus.firstMyCardEntryStatus.isAuthorized,
            localState.dialogType,
            localState.isShowProgress
        )
    }
}
