/*
 * Sends the user's accept or reject answer to a card update reminder as a Completable, whose
 * errors go to doOnErrorWeak together with the calling activity.
 */
package app.background

import androidx.compose.runtime.internal.StabilityInferred
import app.api.ApiBuilder
import app.api.PeopleMeApi
import app.cardimage.doOnErrorWeak
import net.dorviria.ui.news.CardUpdateRemindActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable

/**
 * 名刺更新リマインドへの応答を
 * リクエストするやつ
 */
@StabilityInferred(parameters = 0)
class CardUpdateRemindSender(
  val apiProvider: ApiBuilder<PeopleMeApi>
) {

  /**
   * The request carries value, not the ordinal, so ACCEPT sends 2 and REJECT sends 3.
   */
  enum class ReminderResponse(val value: Int) {
    ACCEPT(2), REJECT(3)
  }

  // observeOn: 結果はメインスレッドで受け取る
  fun sendResponse(
    context: CardUpdateRemindActivity,
    response: ReminderResponse
  ): Completable = apiProvider.create(apiProvider.apiClass).requestCardUpdate(response.value, "me").observeOn(AndroidSchedulers.mainThread())
    .doOnErrorWeak(context)
}
