package logging

import app.actionlog.ActionLogSink
import app.actionlog.logActionProperty as sinkLogActionProperty
import app.actionlog.logIfPresent as sinkLogIfPresent
import net.dorviria.domain.actionlog.ActionId
import option.Option

/** The action logger of app.actionlog2 under the name these callers import. */
typealias ActionLogger = app.actionlog2.ActionLogger

/** Logs the id when there is one (app.actionlog). */
fun ActionLogSink.logIfPresent(actionId: Option<ActionId>) = sinkLogIfPresent(actionId)

fun ActionLogSink.logActionProperty(actionId: ActionId, property: String) = sinkLogActionProperty(actionId, property)
