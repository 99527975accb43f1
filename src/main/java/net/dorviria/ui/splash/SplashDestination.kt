/*
 * Models each place the splash screen can route the user as a sealed hierarchy. Objects stand for
 * fixed screens, and classes carry ids, text, URLs, event data or prepared intents. The companion
 * DeepLinkParser extracts a view URI from an incoming intent and turns virtual card query
 * parameters into a ReceiveWelrerioVirtualCard destination. Because the class is sealed, a when
 * expression over it must cover every subtype, so adding a destination makes such expressions fail
 * to compile until they handle it.
 */
package net.dorviria.ui.splash

import android.content.Intent
import android.net.Uri
import android.nfc.NfcAdapter

import app.entryoption.EntryOptionAuthorizeParams
import app.company3.RecommendSource

import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.chat.RoomId
import net.dorviria.domain.prinodor.PrinoDorInfo
import net.dorviria.domain.event.EventEntry
import net.dorviria.domain.onAir.OnAirEventId
import net.dorviria.domain.onAir.report.DravaTorId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId

sealed class SplashDestination {
    object OpenDefault : SplashDestination()

    object OpenNotifications : SplashDestination()

    object OpenSearch : SplashDestination()

    object OpenContacts : SplashDestination()

    object OpenBusinessCard : SplashDestination()

    /**
     * This is a plain class, so two instances are equal only when they are the same object, unlike
     * the data classes and data objects beside it.
     */
    class OpenFollowCompany(val companyId: String, val followCompanyReason: RecommendSource) : SplashDestination()

    data object OpenContactLinkSetting : SplashDestination()

    data class OpenActivities(val intentList: List<Intent>) : SplashDestination()

    object OpenFeed : SplashDestination()

    data class OpenCreatePost(val text: String) : SplashDestination()

    object OpenRecommendation : SplashDestination()

    companion object DeepLinkParser {
        /**
         * Returns the data URI only for a VIEW action or an NFC NDEF discovery. Any other action,
         * including a null action, yields null even when data is set.
         */
        fun getViewUri(intent: Intent): Uri? {
            return if (intent.action == Intent.ACTION_VIEW || intent.action == NfcAdapter.ACTION_NDEF_DISCOVERED) {
                intent.data
            } else {
                null
            }
        }

        /**
         * Both the exchange code and the identifier are required, and if either is missing the
         * result is null. Auto return is true only for the exact value "1", so "true", "0" or an
         * absent parameter all give false. For example, a URI with exchange code A and identifier
         * B but no auto return parameter gives a card for A and B with isAutoReturn false.
         * Uri.getQueryParameter throws UnsupportedOperationException on opaque URIs such as
         * mailto:, so the URI must be hierarchical.
         */
        fun parseVirtualCard(uri: Uri, actionId: ActionId): ReceiveWelrerioVirtualCard? {
            val exchangeCode = uri.getQueryParameter("welrerio_virtual_card_exchange_code") ?: return null
            val identifier = uri.getQueryParameter("welrerio_virtual_card_identifier") ?: return null
            val isAutoReturn = uri.getQueryParameter("welrerio_virtual_card_auto_return") == "1"

            return ReceiveWelrerioVirtualCard(
                exchangeCode,
                identifier,
                isAutoReturn,
                actionId,
            )
        }
    }

    class OpenWebView(val uri: Uri, val params: EntryOptionAuthorizeParams) : SplashDestination()

    data class OpenEventDetail(val onAirEventId: OnAirEventId) : SplashDestination()
    data class OpenEventEntry(val eventEntry: EventEntry) : SplashDestination()
    data class OpenEventReportDetail(val dravaTorId: DravaTorId) : SplashDestination()

    object OpenSettings : SplashDestination()

    object OpenNotificationList : SplashDestination()

    data object OpenMyPage : SplashDestination()

    object OpenCompanyPage : SplashDestination()

    object OpenSearchPeople : SplashDestination()

    data class OpenPersonDetail(val personId: PersonId) : SplashDestination()

    data class OpenPickupFeed(val feedPostId: PostId) : SplashDestination()

    class OpenPost(val postId: PostId) : SplashDestination()

    object OpenAccount : SplashDestination()

    class OpenIdentifiedItem(val numericId: Long, val identifier: String) : SplashDestination()

    object OpenChatRoomHelpPlaceholder : SplashDestination()

    class OpenChatRoom(val roomId: RoomId) : SplashDestination()

    data object OpenTalmeRel : SplashDestination()

    object OpenProfileHome : SplashDestination()

    object OpenInvite : SplashDestination()

    data object OpenTeamContacts : SplashDestination()

    object OpenQrCode : SplashDestination()

    data class PrinoDorForSP(val info: PrinoDorInfo.ForSp) : SplashDestination()

    data class PrinoDorForPC(val info: PrinoDorInfo.ForPc) : SplashDestination()

    /**
     * The first three fields come from the deep link query, and actionId comes from the caller
     * rather than the URI.
     */
    data class ReceiveWelrerioVirtualCard(
        val exchangeCode: String,
        val identifier: String,
        val isAutoReturn: Boolean,
        val actionId: ActionId,
    ) : SplashDestination()

    class OpenBrowser(val url: String, val isExternalBrowser: Boolean) : SplashDestination()

    class OpenUrl(val url: String) : SplashDestination()

    class OpenExternalUrl(val url: String) : SplashDestination()

    object OpenHelp : SplashDestination()
}
