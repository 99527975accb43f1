package person.store

import app.db.PersonRepository
import app.preferences.AppPreferences
import app.preferences.SharedPreferenceKey
import subscription.SubscriptionStatus

/**
 * プロフィールのデータ(契約情報を含める)のローカルストアクラス
 */
class PersonLocalStore(
    private val eightSharedPreferences: AppPreferences,
    private val personDao: PersonRepository
) {
    val preferences: AppPreferences get() = eightSharedPreferences

    /**
     * Both keys are removed together, so the contract JSON and its signature are cleared as a
     * pair.
     */
    fun clearContract() {
        eightSharedPreferences.remove(SharedPreferenceKey.SHARED_KEY_CONTRACT_ORIGINAL_JSON)
        eightSharedPreferences.remove(SharedPreferenceKey.SHARED_KEY_CONTRACT_SIGNATURE)
    }

    fun saveStatus(status: SubscriptionStatus) {
        personDao.updateOwnPremiumStatus(status)
        // This runs after the status update, so the profile is loaded after the new status is
        // written.
        personDao.loadOwnProfile(true)
    }

    /** A registered purchase's status, stored as saveStatus stores it. */
    fun onFinishedRegisterContract(status: SubscriptionStatus) = saveStatus(status)

    /** Drops the purchase kept for a retry (the contract JSON and signature) once it is registered. */
    fun clearPendingPurchase() = clearContract()
}
