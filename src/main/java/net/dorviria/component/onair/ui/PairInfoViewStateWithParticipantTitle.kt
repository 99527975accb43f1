/*
 * Maps an EventDetail to a Pair of its infoViewState and participantTitle, both typed Any?, so
 * that one stream carries them together.
 */
package net.dorviria.component.onair.ui

import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.onAir.detail.EventDetail

object PairInfoViewStateWithParticipantTitle : Function<EventDetail, Pair<Any?, Any?>> {
  override fun apply(detail: EventDetail): Pair<Any?, Any?> {
    return Pair(detail.infoViewState, detail.participantTitle)
  }
}
