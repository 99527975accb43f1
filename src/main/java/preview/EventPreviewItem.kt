/*
 * Preview data for an OnAir event: its id, times, title and a content choice. The secondary
 * constructor copies these from an Event and picks OgpImage or Participants content from the
 * event's participant count.
 */
package preview

import java.util.Date
import net.dorviria.domain.onAir.OnAirEventId
import app.onair.report.Event
import app.onair.report.EventContextUtil

/**
 * OnAirイベントのプレビュー情報
 *   @param onAirEventId OnAirのIDです
 *   @param startAt OnAirのイベント開始時刻です
 *   @param endAt OnAirのイベント終了時刻です
 *   @param title OnAirのイベントタイトルです
 */
data class EventPreviewItem(
    val onAirEventId: OnAirEventId,
    val startAt: Date,
    val endAt: Date,
    val title: String,
    val content: EventContent
) {
    /**
     * Participants come from EventContextUtil.buildParticipantList. With zero or one participant,
     * the content is OgpImage with event.imageUrl; with three, for example, it is Participants
     * holding all three.
     */
    constructor(event: Event) : this(
        onAirEventId = event.id,
        startAt = event.startAt,
        endAt = event.endAt,
        title = event.title,
        content = EventContextUtil.buildParticipantList(event, true).let { participants ->
            if (participants.size <= 1) EventContent.OgpImage(event.imageUrl) else EventContent.Participants(
                participants
            )
        }
    )

    /**
     * Sealed, so a when over content can cover its cases without an else branch.
     */
    sealed class EventContent {
        /** 参加者が1人以下の場合のデータです。
         *   @param imageUrl OGP画像のURLです。
         */
        data class OgpImage(val imageUrl: String) : EventContent()

        /** 参加者の情報のリストです。
         *
         * @param participants 参加者の情報のリストです。
         */
        data class Participants(val participants: List<*>) : EventContent()
    }
}
