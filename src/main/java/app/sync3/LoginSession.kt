/*
 * Registers an account with the given credentials and passes the outcome through a fixed chain of
 * handlers, each of which is given this session to reach the collaborators it needs. A companion
 * routine clears the stored preferences and then rewrites a small set of values, keeping the
 * stored UUID across the clear.
 */
package app.sync3

import android.content.Context
import androidx.core.content.edit
import app.actionlog2.ActionLogger
import app.api.ApiBuilder
import app.api.RegistrationApi
import app.cardimage.AppStartupHooks
import app.db.PersonRepository
import app.environment.EnvironmentConfiguration
import app.onboarding.AppsFlyerIdTask
import app.preferences.AppPreferences
import app.preferences.SharedPreferenceKey
import app.startup.PostSmartDeviceUseCase
import app.util4.AppVersion
import app.util4.defaultLocale
import app.util4.getVersionName
import app.util4.putBooleanPref
import io.reactivex.rxjava3.core.Single
import net.dorviria.common.utils.AllSync
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor

class LoginSession(
    override val dispatcher: UseCaseExecutor,
    val context: Context,
    val registrationApiProvider: ApiBuilder<RegistrationApi>,
    val environmentConfiguration: EnvironmentConfiguration,
    val personDao: PersonRepository,
    val airshipUtil: AppStartupHooks,
    val actionLogger: ActionLogger,
    val saveAppsFlyerIdUseCase: AppsFlyerIdTask,
    val postSmartDeviceUseCase: PostSmartDeviceUseCase,
    val loginUseCase: LoginUseCase,
    val eightSharedPreferences: AppPreferences,
    val allSync: AllSync,
) : TwoParamUseCase<String, String, Unit> {
    override fun singleFor(userId: String, password: String): Single<Unit> {
        // A new API instance is built from the provider's own config on every call.
        val registrationApi = registrationApiProvider.create(registrationApiProvider.config)
        // Locale.language gives the ISO language code, for example "en" for an English locale.
        val language = defaultLocale().language
        val registration = registrationApi.registerAccount(
            userId,
            password,
            password,
            1,
            1,
            language,
            environmentConfiguration.oAuthId,
            environmentConfiguration.oAuthKey,
        )
        // Each stage is built on the previous stage's result, so reordering these lines changes
        // which step sees which output.
        // A failed registration is retried as a log-in with the same credentials (PostLoginRetry).
        val loggedIn = registration.doOnSuccess(ProfileSyncHandler(this)).map { true }
        // Any error becomes false instead of failing the Single. That includes an exception thrown
        // by ProfileSyncHandler after a successful registration. So PostLoginRetry receives true
        // only when registration and its handler both succeed.
        val recovered = loggedIn.onErrorReturn { false }
        val checked = recovered.flatMap(PostLoginRetry(this, userId, password))
        // These three handlers run in this order, and only when the Single from PostLoginRetry
        // succeeds. An error there ends the chain without them.
        val logged = checked.doOnSuccess(JobDescriptionBinder(this, 0))
        val saved = logged.doOnSuccess(OthersPostOptionInjector(this, 0))
        return saved.doOnSuccess(RegisterTapHandler(this))
    }

    companion object {
        @JvmStatic
        fun resetSession(session: LoginSession) {
            val sp = session.eightSharedPreferences
            // The UUID is read before the clear and restored only when non-empty, so an empty UUID
            // stays absent afterwards.
            val uuid = sp.getString(SharedPreferenceKey.SHARED_KEY_UUID)
            // commit() clears synchronously, so the values added by the later edits are not
            // removed by this clear.
            sp.preferences.edit().clear().commit()
            sp.preferences.edit {
                putBoolean("SHARED_KEY_FIRST_START", false)
                if (uuid.isNotEmpty()) {
                    putString("SHARED_KEY_UUID", uuid)
                }
            }
            sp.setApplicationVersion(session.context.getVersionName().let(::AppVersion))
            // This is the same dbVersion that CareerListWriter.subscribe writes.
            sp.dbVersion = 42L
            sp.isTemporaryUser = true
            // commit = false saves this edit with apply, which writes to disk asynchronously.
            sp.preferences.edit(commit = false) {
                putLong("SHARED_KEY_LAST_SYNC_DATETIME", System.currentTimeMillis())
            }
            sp.preferences.putBooleanPref("SHARED_KEY_FIRST_START", false)
        }
    }
}
