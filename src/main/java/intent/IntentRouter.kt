/*
 * Turns a tapped link URI, together with where it was tapped, into an Intent for the matching
 * screen, or null when nothing should open. The URI is first parsed as a deep link against the
 * current environment, and a known destination picks a feature factory to build its intent. An
 * unparsed URI falls back to web-link rules, and then to any installed app that can view it. The
 * message source only changes how the opened screen is tagged.
 */
package intent

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import app.cardimage.UrlOpener
import app.contact.ContactMenuItem
import app.environment.EnvironmentConfiguration
import app.person.data.MyPersonIdHolder
import app.premium.IntentKind
import app.settings.SyncSource
import deeplink.DeepLinkDestination
import deeplink.DeepLinkEnvHolder
import fenrabex.RouteKind
import intents.FeatureProvider
import app.util4.Patterns
import json.getQueryParams
import json.isServicesUri
import mycard.UserStatusFlags
import net.dorviria.domain.fenraBex.FenraBexDetailFooterType
import net.dorviria.domain.main.MainTab
import net.dorviria.domain.onAir.detail.EventDetailViewType
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.dradeNor.DradeNorParameter
import observable.store.ValueHolder
import onair4.ChannelType
import feedtype.FeedType
import enums.UserRelation

@StabilityInferred(parameters = 0)
class IntentRouter(
    private val activityIntentResolver: FeatureProvider,
    private val eightAppLinkFactory: DeepLinkEnvHolder,
    private val environmentConfiguration: EnvironmentConfiguration,
    private val myPersonIdStore: MyPersonIdHolder,
    private val userStatusStore: ValueHolder<UserStatusFlags>,
    private val context: Context
) {

    /**
     * Yields null for unparsed web links that match no rule, for virtual-card destinations, for a
     * profile link to the signed-in person, and for non-web links that no activity can handle.
     */
    @Suppress("CyclomaticComplexMethod", "LongMethod")
    fun resolveIntent(uri: Uri, source: MessageSource): Intent? = when (val destination = DeepLinkDestination.DeepLinkParser.parse(uri, eightAppLinkFactory.env)) {
        null -> when {
            // Web links are checked in order: the requirements path pattern first, then the
            // services URI check, then the app-launch profile link.
            uri.scheme == "http" || uri.scheme == "https" -> when {
                Patterns.requirementsPathPattern.matcher(uri.toString()).find() -> activityIntentResolver.companyFeature.createFenraBexIntent(
                    uri.toString(),
                    when (source) {
                        MessageSource.LinkView,
                        MessageSource.ServiceMessage,
                        MessageSource.EventReportDetail -> RouteKind.InAppBrowser
                        MessageSource.ScoutMessage -> RouteKind.ScoutMessage
                        MessageSource.Feed -> RouteKind.Feed
                    },
                    FenraBexDetailFooterType.ApplyButton
                )
                isServicesUri(uri) -> activityIntentResolver.dradeNorFeature.newDradeNorIntent(DradeNorParameter(uri.getQueryParams()))
                "${uri.scheme}://${uri.authority}" == eightAppLinkFactory.env.apiEndPoint &&
                    uri.path == "/login/app_launch" &&
                    uri.getQueryParameter("page_kind") == "profile" -> {
                    // Reached only for a link on the configured API host with path
                    // /login/app_launch and page_kind=profile. A missing or non-numeric person_id
                    // gives null, and so does the signed-in person's own id.
                    uri.getQueryParameter("person_id")?.toLongOrNull()?.let {
                        if (it != myPersonIdStore.personId.value) activityIntentResolver.paymentFeature
                            .newPersonIntent(PersonId(it), UserRelation.EIGHT_USER)
                        else null
                    }
                }
                else -> null
            }

            else -> Intent(Intent.ACTION_VIEW, uri).takeIf {
                // A non-web URI gets a plain view intent only if some activity can handle it.
                UrlOpener.canHandleIntent(context, it)
            }
        }

        // Virtual-card destinations open nothing here.
        DeepLinkDestination.PartnerVirtualCardNew, DeepLinkDestination.VirtualCards -> null
        is DeepLinkDestination.PersonDetail -> activityIntentResolver.paymentFeature.newPersonIntent(destination.personId, UserRelation.EIGHT_USER)
        DeepLinkDestination.MailOptionsEdit -> activityIntentResolver.meetingFeature.createMailSettingsIntent()
        DeepLinkDestination.NotificationOptionEdit -> activityIntentResolver.meetingFeature.createNotificationSettingIntent()
        DeepLinkDestination.MyDorviRiaSetting -> activityIntentResolver.meetingFeature.createMyPageSettingsIntent()
        DeepLinkDestination.TeamContacts -> activityIntentResolver.mailFeature.newLoginIntent(MainTab.Contacts(ContactMenuItem.SHARED_PERSON))
        // Contact links open the sync screen when contact sync is enabled in the user status;
        // otherwise they build an intent of the URL-scheme kind.
        DeepLinkDestination.ContactLink -> {
            if (userStatusStore.value.isContactsSyncEnabled) {
                activityIntentResolver.qrScanFeature.createSyncIntent(SyncSource.CONTACTS_SYNC_SETTING)
            } else {
                activityIntentResolver.mailFeature.createIntent(null, IntentKind.URL_SCHEME)
            }
        }
        is DeepLinkDestination.EventDetail -> {
            // For example, source Feed makes the takeIf return null, so FeedChannel is used, and
            // any other source gives NoChannel.
            activityIntentResolver.knowledgeFeature.createEventDetailIntent(
                destination.onAirEventId,
                EventDetailViewType.Default,
                ChannelType.NoChannel.takeIf { source != MessageSource.Feed } ?: ChannelType.FeedChannel
            )
        }
        is DeepLinkDestination.EventReportDetail -> {
            // Feed links get the feed type, and every other source uses the unnamed type.
            activityIntentResolver.knowledgeFeature.createDravaTorIntent(
                destination.dravaTorId,
                when (source) {
                    MessageSource.LinkView,
                    MessageSource.ServiceMessage,
                    MessageSource.ScoutMessage,
                    MessageSource.EventReportDetail -> FeedType.UnnamedFeedType
                    MessageSource.Feed -> FeedType.FeedFeedType
                }
            )
        }
    }
}
