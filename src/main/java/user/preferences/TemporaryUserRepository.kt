/*
 * Exposes the temporary-user flag from AppPreferences through PurchaseStateFlow, both as a current
 * value and as an Observable.
 */
package user.preferences

import app.preferences.AppPreferences
import app.premium.PurchaseStateFlow
import app.util4.toStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Predicate

/**
 * [AppPreferences]の[AppPreferences.isTemporaryUser]の取得と変更の監視を行うリポジトリ。
 */
class TemporaryUserRepository(
    val preferences: AppPreferences,
) : PurchaseStateFlow {
    object TemporaryUserKeyFilter : Predicate<Pair<*, *>> {
        override fun test(it: Pair<*, *>): Boolean {
            // Passes only pairs whose second element is the temporary-user key string.
            return it.second == "SHARED_KEY_TEMPORARYUSER"
        }
    }

    /**
     * Emits the current flag first, then rereads it after each matching key change, so the same
     * value can be emitted repeatedly.
     */
    override fun observe(): Observable<Boolean> {
        return preferences.preferences
            .toStore()
            .filter(TemporaryUserKeyFilter)
            .map { preferences.isTemporaryUser }
            .startWithItem(preferences.isTemporaryUser)
    }

    override val value: Boolean
        get() {
            return preferences.isTemporaryUser
        }
}
