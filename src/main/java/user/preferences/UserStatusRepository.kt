package user.preferences

import app.preferences.AppPreferences
import app.profile.CareerSettingInjectorFunction
import app.util4.toStore
import kotlinx.coroutines.rx3.asFlow
import ye.b

class UserStatusRepository(
    val preferences: AppPreferences,
) {

    fun isStatusFlagSet(): Boolean {
        // Throws IllegalStateException when no user status is stored, so call it only once a
        // status exists.
        return preferences.userStatus?.statusFlag ?: throw IllegalStateException("user status is null")
    }

    fun observeUserStatus(): b<*> =
            preferences.preferences.toStore()
                .filter(UserStatusKeyFilter)
                .map(UnitMapper)
                .startWithItem(Unit)
                .map(CareerSettingInjectorFunction(this, 2)).asFlow()
}
