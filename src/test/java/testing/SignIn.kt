package testing

import app.injection3.AppComponent
import app.injection3.LoginActivityInjector
import net.dorviria.app.EightApplication
import net.dorviria.ui.login.LoginActivity
import onboarding.profilecard.CreateProfileStep
import org.robolectric.RuntimeEnvironment

/** The seed user of stubs/backend/seed.json that the job tests sign in as. */
const val TARO_MAIL = "taro.yamada@example.com"
const val TARO_PASSWORD = "eight-pass-1"

/**
 * Signs in through the log-in screen's own use cases, injected as the app injects LoginActivity, and
 * marks the profile card as made, so that the start opens MainActivity. Returns the app component.
 */
fun signIn(mail: String = TARO_MAIL, password: String = TARO_PASSWORD): AppComponent {
    val application = RuntimeEnvironment.getApplication() as EightApplication
    val component = application.generatedComponent() as AppComponent
    val login = LoginActivity()
    LoginActivityInjector(component, 0).inject(login)
    login.loginUseCase.loginWithCredentials(mail, password, null, false).blockingGet()
    login.updateOnBoardingBeforeProfileCardCreatedStepUseCase.buildSingle(CreateProfileStep.PROFILE_CARD_CREATED).blockingGet()
    return component
}
