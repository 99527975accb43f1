/*
 * Runs on a successful login response: saves the token pair through the account manager, then
 * saves the "log_in" token, clears the temporary-user flag, resets the tutorial flag and posts the
 * smart device, all through the use case's fields.
 */
package app.sync3

import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.R

class LoginSuccessHandler(
    val useCase: LoginUseCase,
    val accountName: String,
    val useAppName: Boolean
) : Consumer<JsonNode> {
    override fun accept(response: JsonNode) {
        val accessToken = response["access_token"].asText()
        val refreshToken = response["refresh_token"].asText()
        // Throwing inside doOnSuccess fails the chain, so nothing is saved when either token is
        // empty.
        if (accessToken.isEmpty() || refreshToken.isEmpty()) throw IllegalStateException("token is empty")

        // useAppName true keys the account by the app name string, false by accountName.
        val key = if (useAppName) useCase.context.resources.getString(R.string.app_name_string) else accountName
        useCase.eightNewAccountManager.saveAccount(key, accessToken, refreshToken)

        useCase.airshipUtil.saveToken("log_in")
        useCase.eightSharedPreferences.isTemporaryUser = false
        useCase.eightTutorialRepository.setTutorialShown(false)
        useCase.postSmartDeviceUseCase.execute()
    }
}
