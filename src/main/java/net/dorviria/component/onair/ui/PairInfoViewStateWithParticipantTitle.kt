package net.dorviria.component.onair.ui

import mc.h_2
import net.dorviria.domain.onAir.detail.EventDetail

/**
 * Bundles the info view state with the participant title so one value carries both.
 */
object PairInfoViewStateWithParticipantTitle : h_2<EventDetail, Pair<Any?, Any?>> {
  override fun apply(detail: EventDetail): Pair<Any?, Any?> {
    return Pair(detail.infoViewState, detail.participantTitle)
  }
}
