/*
 * Turns an optional EventDetail into an Option of its requirement. An empty input and a null
 * requirement both pass null to Options.ofNullable.
 */
package net.dorviria.component.onair.ui

import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.onAir.detail.EventDetail
import option.Option
import option.Options

object ExtractRequirement : Function<Option<EventDetail>, Any> {
  override fun apply(option: Option<EventDetail>): Any {
    return Options.ofNullable(option.getOrNull()?.requirement)
  }
}
