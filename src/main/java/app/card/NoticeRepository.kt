/*
 * Keeps the cards API builder, a cache of comment texts that is cleared on each posted comment,
 * and an error handler that turns known notice API failures into typed NoticeException errors.
 */
package app.card

import android.content.Context
import app.api.ApiBuilder
import app.api.ApiError
import app.api.MyCardsApi
import app.api.ReAuthErrorHandler
import app.util4.PackageIntentFactory

class NoticeRepository(
  val apiProvider: ApiBuilder<MyCardsApi>,
  val broadcastUtils: PackageIntentFactory,
) {
  val cache = HashMap<Long, String>()

  /** A posted comment leaves the cached comment texts stale, so they are dropped. */
  fun onCommentPosted() {
    cache.clear()
  }

  class ApiErrorMapper(
    context: Context,
    broadcastUtils: PackageIntentFactory,
  ) : ReAuthErrorHandler(context, broadcastUtils) {
    /**
     * Only an ApiError with status 400 or 404 and a recognised message is replaced, and anything
     * else reaches the parent handler unchanged.
     */
    override fun onError(e: Throwable) {
      val transformedError = if (e is ApiError) {
        // Null when the error body, its message field or the field's value is absent, which falls
        // through to the else branches.
        val errMessage = e.lazyInfo.value?.get("message")?.asText(null)

        when (e.statusCode) {
          400 -> {
            when (errMessage) {
              "already_posted"    -> NoticeException(NoticeException.NoticeErrorType.AlreadyPosted, errMessage, e)
              "not_transcribing"  -> NoticeException(NoticeException.NoticeErrorType.NotTranscribing, errMessage, e)
              else                -> null
            }
          }
          404 -> {
            // Both not_found and card_not_found become CardNotFound.
            when (errMessage) {
              "not_found"         -> NoticeException(NoticeException.NoticeErrorType.CardNotFound, errMessage, e)
              "card_not_found"    -> NoticeException(NoticeException.NoticeErrorType.CardNotFound, errMessage, e)
              "comment_not_found" -> NoticeException(NoticeException.NoticeErrorType.CommentNotFound, errMessage, e)
              else                -> null
            }
          }
          else -> null
        }
      } else {
        null
      }

      // Example: a 404 with comment_not_found reaches the parent as a CommentNotFound exception
      // whose cause is the original error.
      if (transformedError != null) {
        super.onError(transformedError)
      } else {
        super.onError(e)
      }
    }
  }

  class NoticeException(
    type: NoticeErrorType,
    message: String?,
    cause: Throwable?
  ) : Throwable(message, cause) {
    enum class NoticeErrorType {
      AlreadyPosted,
      NotTranscribing,
      Validation,
      CardNotFound,
      CommentNotFound,
    }
  }
}
