package net.dorviria.component.onair.ui

import mc.h_2
import net.dorviria.domain.onAir.detail.EventDetail
import option.Option
import option.Options

/**
 * An absent detail and a present detail with a null requirement both reach ofNullable as null.
 */
object ExtractRequirement : h_2<Option<EventDetail>, Any> {
  override fun apply(option: Option<EventDetail>): Any {
    return Options.ofNullable(option.getOrNull()?.requirement)
  }
}
