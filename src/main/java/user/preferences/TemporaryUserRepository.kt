package user.preferences

import app.preferences.AppPreferences
import app.premium.PurchaseStateFlow
import app.util4.toStore
import jc.l_2
import mc.i_2

/**
 * [AppPreferences]の[AppPreferences.isTemporaryUser]の取得と変更の監視を行うリポジトリ。
 */
class TemporaryUserRepository(
    val preferences: AppPreferences,
) : PurchaseStateFlow {
    object TemporaryUserKeyFilter : i_2<Pair<*, *>> {
        override fun test(it: Pair<*, *>): Boolean {
            // Matches only pairs whose second element equals the temporary-user key string;
            // changes to any other preference are rejected.
            return it.second == "SHARED_KEY_TEMPORARYUSER"
        }
    }

    override fun observe(): l_2<Boolean> {
        return preferences.preferences
            .toStore()
            .filter(TemporaryUserKeyFilter)
            .map { preferences.isTemporaryUser }
            .startWithItem(preferences.isTemporaryUser)
    }

    override val value: Boolean
        get() {
            // Reads the current stored value directly on each access.
            return preferences.isTemporaryUser
        }
}
