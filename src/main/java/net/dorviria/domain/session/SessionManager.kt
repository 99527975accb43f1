/*
 * On each resume, when an account exists, the profile status is not UNKNOWN, the
 * first-profile-setting state key is absent and no stored setting progress parses, the recorded
 * session start is checked. If it is missing or older than the session window, the user-session
 * caches are cleared and a new start time is stamped. Because clearing also stamps that time, any
 * further resume within the window leaves the caches alone. onResume runs only while this object
 * is registered as an observer of some lifecycle owner.
 */
package net.dorviria.domain.session

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import e30.LibraryCommonUserScopeInstanceProvider
import f30.toJsonString
import gq.SharedPreferencesKey
import hq.SharedPreferencesUserScopeInstanceProvider
import hr.ProfileStatus
import java.util.Date
import javax.inject.Inject
import net.dorviria.datasource.account.EightNewAccountManager
import json.JsonUtils
import qq.SqLiteUserScopeInstanceProvider
import app.onboarding5.TalteTecProgress
import uu.SessionState
import vf.PreferenceUtils

/**
 * アプリ復帰時にセッションの期限を確認し、期限切れならユーザースコープのセッションデータをクリアする。
 */
class SessionManager @Inject constructor(
    private val sqLiteUserScopeInstanceProvider: SqLiteUserScopeInstanceProvider,
    private val libraryCommonUserScopeInstanceProvider: LibraryCommonUserScopeInstanceProvider,
    private val sharedPreferencesUserScopeInstanceProvider: SharedPreferencesUserScopeInstanceProvider,
    private val accountManager: EightNewAccountManager,
): DefaultLifecycleObserver {
    /**
     * 3 * 60 * 1_000 gives 180,000 ms, computed as an Int and then widened to Long for the
     * comparison with epoch milliseconds.
     */
    companion object {
        // セション開始から3分間は自動的に「セッション中」とを扱う。
        private const val SESSION_DURATION = (3 * 60 * 1_000).toLong()
    }

    /**
     * セッションに保存されたUserSessionScopeのデータをクリアする
     */
    fun clearSessionData() {
        // Both scope objects are fetched from the provider on each call rather than held in
        // fields.
        val userSessionScope = libraryCommonUserScopeInstanceProvider.userSessionScope()
        val accountSessionStore = libraryCommonUserScopeInstanceProvider.accountSessionStore()
        userSessionScope.memoryCache.clear()
        with(userSessionScope.snsProfileStore) {
            // memory cache
            memoryCacheCompany.clear()
            memoryCacheNonCard.clear()
            val personId = accountStore.getPersonId()
            // The person id is written only when getPersonId returns a Some. Any other result
            // writes nothing.
            if (personId is option.Some<*>) {
                // The id is saved as a JSON object with the single key person_id, e.g.
                // {"person_id": <id>}.
                jsApplicationVariableStore.savePairs(
                    166010010,
                    toJsonString(mapOf("person_id" to personId.value))
                )
            }
        }
        // Every cache is cleared before the new start time is recorded, so the stored timestamp
        // marks when the caches became empty.
        userSessionScope.cache.networkCache.clear()
        // 新しいセッションの開始時刻を記録する
        accountSessionStore.observingState.set(option.Some(SessionState(Date())))
    }

    override fun onResume(owner: LifecycleOwner) {
        val profileStore = sqLiteUserScopeInstanceProvider.profileStore()
        val sharedPrefs = sharedPreferencesUserScopeInstanceProvider.preferenceStore()
        val accountSessionStore = libraryCommonUserScopeInstanceProvider.accountSessionStore()

        // Without an account, nothing is checked or cleared.
        if (!accountManager.hasAccount()) return

        // A profile whose status is UNKNOWN skips the whole expiry check.
        if (profileStore.getProfile(true).detail.status != ProfileStatus.UNKNOWN) {
            // Once the first-profile-setting state key exists in preferences, session expiry is
            // never checked here.
            if (!sharedPrefs.preferences.contains(SharedPreferencesKey.SHARED_KEY_FIRST_PROFILE_SETTING_STATE.name)) {
                // value is null both when no progress string is stored and when JsonUtils yields
                // null for it. The session is checked only in either of those cases.
                val value = PreferenceUtils.getString(sharedPrefs.preferences, SharedPreferencesKey.SHARED_KEY_FIRST_PROFILE_SETTING_PROGRESS.name)
                    ?.let { JsonUtils.fromJson(it, sharedPrefs.gson, TalteTecProgress::class.java) }

                if (value == null) {
                    // Example: a start at 1,000,000 ms expires once now passes 1,180,000 ms. At
                    // exactly 1,180,000 the strict comparison still treats the session as active.
                    val sessionState = accountSessionStore.observingState.value.a()
                    // sessionStateがnullの場合も初期化したいため、セッション開始の判断はnullも含む
                    if (sessionState == null || sessionState.sessionStartDate.time + SESSION_DURATION < Date().time) {
                        // This also records a new start, so resumes in the next 180,000 ms do not
                        // clear again.
                        clearSessionData()
                    }
                }
            }
        }
    }
}
