package account

import jc.q_2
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

  override val single: q_2<Unit> get() {
    return Single.just(Unit).subscribeOn(Schedulers.io()).doOnSuccess(mc.e_2<Unit> {
        // A null userStatus stays null; otherwise the update flag and its message are cleared.
        sharedPreferences.setUserStatus(sharedPreferences.getUserStatus()?.copy(
          settingsUpdateMessage = null,
          isSettingsUpdateRequired = false
        ))
      })
  }
}
