/*
 * Maps a notice_comment response to a NoticeCommentResult holding the card id and body.
 */
package app.card

import util.parseDateOrThrow
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Function

object NoticeCommentMapper : Function<JsonNode, NoticeCommentResult> {
  override fun apply(json: JsonNode): NoticeCommentResult {
    // A missing notice_comment or field yields null here or below, and the next call on it throws.
    val comment = json["notice_comment"]

    // The timestamps are parsed only to make sure they are valid
    comment["posted_at"].asText().parseDateOrThrow()
    comment["created_at"].asText().parseDateOrThrow()
    comment["updated_at"].asText().parseDateOrThrow()
    // asLong turns a non-numeric card_id into 0.
    val cardId = comment["card_id"].asLong()
    val body = comment["body"].asText()

    return NoticeCommentResult(cardId, body)
  }
}
