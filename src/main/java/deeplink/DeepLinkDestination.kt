/*
 * Maps an incoming Android Uri to a typed in-app destination, or to null when the link is not
 * recognised. DeepLinkParser.parse only considers https links on the links.example host, then
 * tests the path against a fixed sequence of patterns, and the first matching branch decides the
 * result. Destinations that carry an id read it from a fixed path segment.
 */
package deeplink

import android.net.Uri
import app.environment.EnvironmentConfiguration
import net.dorviria.domain.onAir.OnAirEventId
import net.dorviria.domain.onAir.report.DravaTorId
import net.dorviria.domain.person.PersonId

/**
 * Closed set of screens a link can open: cases that carry an id are data classes, and the rest are
 * singletons.
 */
sealed class DeepLinkDestination {
  data class PersonDetail(val personId: PersonId) : DeepLinkDestination()
  data class EventDetail(val onAirEventId: OnAirEventId) : DeepLinkDestination()
  data class EventReportDetail(val dravaTorId: DravaTorId) : DeepLinkDestination()
  object VirtualCards : DeepLinkDestination()
  object PartnerVirtualCardNew : DeepLinkDestination()
  object MailOptionsEdit : DeepLinkDestination()
  object NotificationOptionEdit : DeepLinkDestination()
  data object MyDorviRiaSetting : DeepLinkDestination()
  data object TeamContacts : DeepLinkDestination()
  data object ContactLink : DeepLinkDestination()

  object DeepLinkParser {
    fun parse(uri: Uri, env: EnvironmentConfiguration): DeepLinkDestination? {
      return when (uri.scheme) {
        "https" -> {
          when (uri.host) {
            "links.example" -> {
              // Branches are tried top to bottom, and once one matches, a missing or bad id yields
              // null instead of falling through to later branches.
              when {
                uri.path == "/partner_virtual_cards/new" -> PartnerVirtualCardNew
                uri.path?.contains("/virtual_cards/") == true -> VirtualCards
                uri.path?.startsWith("/myhome/onair/events/") == true -> {
                  // For /myhome/onair/events/123 the segments are myhome, onair, events and 123,
                  // so index 3 gives 123; a missing or non-numeric segment gives null.
                  uri.pathSegments.getOrNull(3)?.toLongOrNull()?.let {
                    EventDetail(OnAirEventId(it))
                  }
                }

                uri.path?.startsWith("/myhome/onair/event_reports/") == true -> {
                  uri.pathSegments.getOrNull(3)?.toLongOrNull()?.let {
                    EventReportDetail(DravaTorId(it))
                  }
                }

                uri.path?.startsWith("/eight_users/me/properties/mail_options/edit") == true -> MailOptionsEdit
                uri.path?.startsWith("/eight_users/me/notification_option/edit") == true -> NotificationOptionEdit
                uri.path?.startsWith("/p/") == true -> {
                  // For /p/42 the segments are p and 42, so index 1 gives 42.
                  uri.pathSegments.getOrNull(1)?.toLongOrNull()?.let {
                    PersonDetail(PersonId(it))
                  }
                }
                uri.path == "/my_eight_card/new" -> { MyDorviRiaSetting }
                uri.path == "/shared_people" -> { TeamContacts }
                uri.path == "/contact_link" -> { ContactLink }
                else -> null
              }
            }
            else -> null
          }
        }
        else -> null
      }
    }
  }
}
