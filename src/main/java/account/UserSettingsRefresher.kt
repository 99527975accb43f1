/*
 * Clears the pending settings-update notice in the stored user status, then emits Unit.
 */
package account

import io.reactivex.rxjava3.functions.Consumer
import app.preferences.AppPreferences
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class UserSettingsRefresher(
  dispatcher: UseCaseExecutor,
  val sharedPreferences: AppPreferences
) : SingleUseCase<Unit> {
  override val executor: UseCaseExecutor = dispatcher

  override val single: Single<Unit> get() {
    // subscribeOn moves the write in doOnSuccess onto an io-scheduler thread. When no status is
    // stored, the ?. call makes the argument null, so setUserStatus receives null.
    return Single.just(Unit).subscribeOn(Schedulers.io()).doOnSuccess(Consumer<Unit> {
        sharedPreferences.setUserStatus(sharedPreferences.getUserStatus()?.copy(
          settingsUpdateMessage = null,
          isSettingsUpdateRequired = false
        ))
      })
  }
}
