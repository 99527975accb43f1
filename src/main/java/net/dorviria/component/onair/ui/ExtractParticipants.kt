package net.dorviria.component.onair.ui

import mc.h_2
import net.dorviria.domain.onAir.detail.EventDetail

/**
 * Exposes the detail's participants through apply so it can be passed as a function object.
 */
object ExtractParticipants : h_2<EventDetail, Any> {
  override fun apply(detail: EventDetail): Any {
    return detail.participants
  }
}
