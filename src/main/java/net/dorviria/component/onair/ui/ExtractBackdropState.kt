/*
 * Maps an EventDetail to its backdropState as an RxJava Function whose result is typed Any.
 */
package net.dorviria.component.onair.ui

import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.onAir.detail.EventDetail

object ExtractBackdropState : Function<EventDetail, Any> {
  override fun apply(detail: EventDetail): Any {
    return detail.backdropState
  }
}
