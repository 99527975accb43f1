package account

import jc.q_2
import app.preferences.AppPreferences
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class UserSettingsRefresher(
  dispatcher: UseCaseExecutor,
  val sharedPreferences: AppPreferences
) : SingleUseCase<Unit> {
  override val executor: UseCaseExecutor = dispatcher

  override fun getSingle(): q_2<Unit> {
    return wc.g_2(
      q_2.f(Unit).l(fd.a_2.c),
      mc.e_2<Unit> {
        // A null userStatus stays null; otherwise the update flag and its message are cleared.
        sharedPreferences.userStatus = sharedPreferences.userStatus?.copy(
          settingsUpdateMessage = null,
          isSettingsUpdateRequired = false
        )
      }
    )
  }
}
