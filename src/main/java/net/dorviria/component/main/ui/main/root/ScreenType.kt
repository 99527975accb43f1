/*
 * Each case names a screen with the arguments it needs. Cases without arguments are data objects,
 * and the others are data classes whose Parcelable properties @Parcelize writes into the parcel
 * along with the case.
 */
package net.dorviria.component.main.ui.main.root

import android.os.Parcelable
import enums.UserRelation
import kotlinx.parcelize.Parcelize
import net.dorviria.domain.elvaRen.ElvaRenStatus
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioTokenId
import net.dorviria.domain.welrerioVirtualCytaTia.WelrerioVirtualCard

/**
 * The screen that MainActivity opens next (MainState.showScreen); it is saved with the state, so it is Parcelable.
 */
sealed interface ScreenType : Parcelable {
    @Parcelize
    data object SetUserId : ScreenType

    @Parcelize
    data object Camera : ScreenType

    @Parcelize
    data object TalmeRel : ScreenType

    @Parcelize
    data class OnlineExchangedPersonView(val successStatus: ElvaRenStatus.Success) : ScreenType

    /**
     * Carries the received card together with its token id.
     */
    @Parcelize
    data class WelrerioVirtualCardReceived(
        val tokenId: WelrerioTokenId,
        val welrerioVirtualCard: WelrerioVirtualCard,
    ) : ScreenType

    /**
     * Carries the returned card along with the person's id and UserRelation.
     */
    @Parcelize
    data class WelrerioVirtualCardReceivedAndReturned(
        val personId: PersonId,
        val personKind: UserRelation,
        val welrerioVirtualCard: WelrerioVirtualCard,
    ) : ScreenType
}
