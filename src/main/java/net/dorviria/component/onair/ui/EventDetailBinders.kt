/*
 * Groups the person-detail opener and the public participant binder that EventDetailAdapter uses
 * for public rows.
 */
package net.dorviria.component.onair.ui

import net.dorviria.common.ui.onair.PublicParticipantBinder
import onair4.PersonDetailOpener

public class EventDetailBinders(
  public val actions: PersonDetailOpener,
  public val publicParticipantBinder: PublicParticipantBinder,
) {
}
