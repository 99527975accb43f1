package app.actionlog

import androidx.annotation.ArrayRes
import androidx.annotation.StringRes
import app.annotation.Stable2
import enums.DayPart
import net.dorviria.domain.actionlog.ActionId

/**
 * Receives action logs in several shapes: by id, with props, by resource or by index.
 */
interface ActionLogSink {
    fun log(actionId: ActionId)
    fun logWithProps(actionId: ActionId, props: Map<String, Any>)

    @Stable2
    fun logFlag(actionId: ActionId, value: Boolean)

    @Stable2
    fun logStringRes(@StringRes resourceId: Int)

    @Stable2
    fun logWithResource(@StringRes resourceId: Int, value: String)

    @Stable2
    fun logArrayResource(@ArrayRes resourceId: Int)

    /**
     * Takes the raw Long id; logActionProperty unwraps an ActionId into this.
     */
    fun logIdProperty(actionId: Long, property: String)

    @Stable2
    fun logItemView(corePayloadType: DayPart, adapterPosition: Int)

    fun logIndexed(id: Int, value: String)

    @Stable2
    fun logIdPair(actionId: Int, id: Long)

    fun logId(actionId: Long)

    fun logIndex(id: Int)

    fun logEvent(event: ActionLog)

    /** The form most screens call: logs the event object as [logEvent] does. */
    fun logEventObject(event: ActionLog) = logEvent(event)

    /** The short form some screens call with an event object: logs it as [logEvent] does. */
    fun log(event: ActionLog) = logEvent(event)

    /**
     * Unlike logWithProps, props may be null here.
     */
    fun logWithMap(actionId: ActionId, props: Map<String, Any?>?)
}
