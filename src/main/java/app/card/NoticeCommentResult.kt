package app.card

/**
 * The comment posted with a card update notice, as the server stored it: the card it belongs to
 * and its text.
 */
data class NoticeCommentResult(
  val cardId: Long,
  val body: String,
)
