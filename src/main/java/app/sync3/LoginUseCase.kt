/*
 * Logs in with user ID, password and optional authentication code through an OAuth service,
 * mapping failures to LoginError and storing tokens on success. loginWithCredentials builds the
 * Single, and loginWithProgress hands it to the executor with a progress type. LoginSuccessHandler
 * reads the collaborator fields through the use case instance passed to it.
 */
package app.sync3

import android.content.Context
import com.fasterxml.jackson.databind.JsonNode
import app.cardimage.AppStartupHooks
import app.startup.PostSmartDeviceUseCase
import app.tutorial2.TutorialPreferences
import app.preferences.AppPreferences
import net.dorviria.datasource.account.EightNewAccountManager
import app.api.ApiBuilder
import app.api.ErrorHandler
import app.api.OAuthService
import app.environment.EnvironmentConfiguration
import io.reactivex.rxjava3.core.Single
import usecase.ProgressType
import usecase.UseCase
import usecase.UseCaseExecutor

class LoginUseCase(
    override val executor: UseCaseExecutor,
    val context: Context,
    val apiProvider: ApiBuilder<OAuthService>,
    val eightNewAccountManager: EightNewAccountManager,
    val environmentConfiguration: EnvironmentConfiguration,
    val eightSharedPreferences: AppPreferences,
    val postSmartDeviceUseCase: PostSmartDeviceUseCase,
    val airshipUtil: AppStartupHooks,
    val eightTutorialRepository: TutorialPreferences
) : UseCase {
    /**
     * Does nothing with errors; failures are handled by the returned Single's own operators
     * instead.
     */
    val errorHandler: ErrorHandler = object : ErrorHandler {
        override fun onError(error: Throwable) {}
    }

    fun loginWithProgress(
        userId: String,
        password: String,
        authenticationCode: String?,
        progressType: ProgressType
    ) {
        // useAppName is false here, so the account is saved under userId.
        val useCase = loginWithCredentials(userId, password, authenticationCode, false)
        executor.executeUseCase(this, useCase, progressType = progressType)
    }

    fun loginWithCredentials(
        userId: String,
        password: String,
        authenticationCode: String?,
        useAppName: Boolean
    ): Single<Unit> {
        val oAuthService = apiProvider.create(errorHandler)
        val environment = environmentConfiguration

        // Sends a "password" grant together with the environment's OAuth ID and key.
        val login = oAuthService
            .login(userId, password, authenticationCode, environment.oAuthId, environment.oAuthKey, "password")
        // Errors are mapped before doOnSuccess, so the success handler runs only on a real
        // response, and an exception it throws, such as an empty token, reaches the subscriber
        // without passing through LoginErrorMapper.
        val resumed = login.onErrorResumeNext(LoginErrorMapper(userId, password))
        // After the side effects the JSON is dropped, so subscribers receive only Unit.
        return resumed.doOnSuccess(LoginSuccessHandler(this, userId, useAppName))
            .map(EmptyJsonMapper)
    }
}
