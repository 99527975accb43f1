package testing

import android.content.Intent
import android.os.Looper
import androidx.work.Data
import androidx.work.ListenableWorker
import app.background.ProfileSyncUseCase
import app.injection3.AppComponent
import app.injection3.LoginActivityInjector
import kotlinx.coroutines.runBlocking
import net.dorviria.app.EightApplication
import net.dorviria.common.component.worker.AllSyncWorker
import net.dorviria.component.onboarding.ui.PreLoginMenuActivity
import net.dorviria.datasource.account.EightNewAccountManager
import net.dorviria.ui.login.LoginActivity
import net.dorviria.ui.splash.SplashActivity
import onboarding.profilecard.CreateProfileStep
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The seed user of stubs/backend/seed.json that the job tests sign in as. */
const val TARO_MAIL = "taro.yamada@example.com"
const val TARO_PASSWORD = "secret-pass-1"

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

/** [signIn], then [fullSync]: the local store then holds the user's cards, people and own person, as after log-in. */
fun signInAndSync(mail: String = TARO_MAIL, password: String = TARO_PASSWORD): AppComponent {
    val component = signIn(mail, password)
    fullSync()
    return component
}

/**
 * [signInAndSync] (LoginActivity opens the launcher only after its full sync has stored my cards), then [launchApp]
 * (the launcher's user status sync keeps the person id) and my profile loaded into the local store as the app's
 * profile sync does. Returns the app component.
 */
fun signInAndStart(): AppComponent {
    val component = signInAndSync()
    launchApp()
    ProfileSyncUseCase(component.profileRepositoryProvider.get(), component.profileCacheProvider.get(), component.profileApi())
        .loadProfile(null).test().also { loaded -> waitUntil("my profile is loaded") { loaded.values().isNotEmpty() } }
    return component
}

/**
 * Starts the app as its launcher starts it (SplashActivity loads the start status and the user status) and
 * returns the Intent of the screen it opens next (MainActivity once signed in), idling the main looper meanwhile.
 */
fun launchApp(seconds: Long = 90): Intent {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    return waitFor("the launcher's next screen", seconds) { shadowOf(splash).nextStartedActivity }
}

/**
 * After a log-out: waits until the Android account and the local data (the people table) are gone, then starts the
 * screen that the app opened ([next]: the launcher) and checks that it opens the pre-login menu.
 */
fun assertSignedOutToThePreLoginMenu(component: AppComponent, next: Intent) {
    val application = RuntimeEnvironment.getApplication()
    val people = { component.personRepositoryProvider.get().dbHelper.openReadable().rawQuery("SELECT COUNT(*) FROM PERSONS", null).use { it.moveToFirst(); it.getInt(0) } }
    waitUntil("the account and the local data are removed") { !EightNewAccountManager.getInstance(application).hasAccount() && people() == 0 }
    assertEquals(SplashActivity::class.java.name, next.component?.className)
    val launcher = Robolectric.buildActivity(SplashActivity::class.java, next).setup().get()
    assertEquals(PreLoginMenuActivity::class.java.name, waitFor("the launcher's next screen", 30) { shadowOf(launcher).nextStartedActivity }.component?.className)
}

/**
 * The full sync that LoginActivity queues after signing in (AllSyncWorker.enqueue(this, true)), run as WorkManager
 * would run it: it fills the local cards and people and stores my profile.
 */
fun fullSync() {
    val worker = AllSyncWorker(RuntimeEnvironment.getApplication(), workerParameters(Data.Builder().putBoolean("RECEIVE_KEY_FIRST_FLAG", true).build()))
    val result = onWorkerThread { runBlocking { worker.doWork() } }
    if (result != ListenableWorker.Result.success()) throw AssertionError("the full sync failed: $result")
}

/** Idles the main looper until [check] holds, for up to 40 s (work on background threads goes on meanwhile). */
fun waitUntil(what: String, check: () -> Boolean) {
    waitFor(what) { true.takeIf { check() } }
}

/**
 * Runs the main looper until [get] answers, for up to [seconds] (background Rx and coroutine work goes on). Its clock
 * moves on a frame each round, so that posted layout passes (a list laying out its new rows) run as on a device.
 */
fun <T> waitFor(what: String, seconds: Long = 40, get: () -> T?): T {
    val deadline = System.currentTimeMillis() + seconds * 1000
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
        get()?.let { return it }
        Thread.sleep(50)
    }
    throw AssertionError("timed out: $what")
}
