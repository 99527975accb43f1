package net.dorviria.ui.gmailUsers

import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.net.Uri
import app.intent.ActivityIntents
import app.settings.SyncSource
import auth.AuthResult
import backend.myPageState
import mycard.SocialAccount
import net.dorviria.R
import net.dorviria.ui.settings.DirectSettingActivity
import net.dorviria.ui.settings.sns.ConnectFragment
import net.dorviria.ui.settings.sns.GoogleAuthActivity
import net.dorviria.ui.settings.sns.GoogleAuthResultActivity
import net.openid.appauth.AuthorizationException
import app.injection3.AppComponent
import net.openid.appauth.AuthorizationManagementActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import preference.toJson
import testing.TARO_MAIL
import testing.WithBackend
import testing.signIn
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class GmailUsersActivityTest : WithBackend() {

    /** A browser on the device, as AppAuth looks for one (an http/https VIEW activity of a signed package). */
    private fun installBrowser() {
        val app = RuntimeEnvironment.getApplication()
        val pm = shadowOf(app.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = "com.example.browser"; signatures = arrayOf(Signature("00")) })
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.fromParts("http", "", null)).addCategory(Intent.CATEGORY_BROWSABLE),
            ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = "com.example.browser"; name = "com.example.browser.Main" }
                filter = IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("http"); addDataScheme("https") }
            })
    }

    /** GmailUsersActivity as the Gmail link starts it, and the Intent of the Google sign-in screen it opens for its result. */
    private fun startGmailLink(): Pair<GmailUsersActivity, Intent> {
        val gmail = Robolectric.buildActivity(GmailUsersActivity::class.java, Intent(RuntimeEnvironment.getApplication(), GmailUsersActivity::class.java)).setup().get()
        val signInIntent = shadowOf(gmail).nextStartedActivityForResult.intent
        assertEquals(GoogleAuthActivity::class.java.name, signInIntent.component!!.className)
        return gmail to signInIntent
    }

    /**
     * The Google sign-in screen of [signInIntent] opens the browser; when the user comes back, the result screen has stored
     * [answer] (made up: Google's token exchange is not rebuilt) or nothing. Hands the sign-in screen's result to [gmail].
     */
    private fun signInWithGoogle(component: AppComponent, gmail: GmailUsersActivity, signInIntent: Intent, answer: AuthResult?): Intent {
        val auth = Robolectric.buildActivity(GoogleAuthActivity::class.java, signInIntent).setup()
        val browserStep = shadowOf(auth.get()).nextStartedActivity
        assertEquals(AuthorizationManagementActivity::class.java.name, browserStep.component!!.className)
        if (answer != null) {
            val prefs = component.appPreferencesProvider.get()
            prefs.preferences.edit().putString("SHARED_KEY_GMAIL_AUTH_TOKEN_RESULT", prefs.toJson(AuthResult::class.java, answer)).commit()
        }
        auth.pause().resume()
        assertTrue(auth.get().isFinishing)
        val result = shadowOf(auth.get())
        shadowOf(gmail).receiveResult(signInIntent, result.resultCode, result.resultIntent)
        return browserStep
    }

    private fun linkedAccounts(mail: String) = synchronized(backend) { backend.myPageState.socialAccounts[backend.user(mail)!!.eightUserId]?.map { it.deepCopy() } ?: emptyList() }

    /**
     * The Gmail link starts the Google sign-in, which opens the browser on Google's authorization page; Google's
     * answer (the tokens and the address the result screen stores) is linked to my account on the backend, and the
     * connect screen's list of linked accounts then holds the Google account.
     */
    @Test
    fun googleAccountIsLinked() {
        val component = signIn()
        installBrowser()
        val app = RuntimeEnvironment.getApplication()
        val (gmail, signInIntent) = startGmailLink()
        val browserStep = signInWithGoogle(component, gmail, signInIntent, AuthResult("made-up-access", "made-up-refresh", "taro.gmail@example.com", true))
        val page = browserStep.getParcelableExtra<Intent>("authIntent")!!.data!!
        assertEquals(app.getString(R.string.sns_google_client_id), page.getQueryParameter("client_id"))
        assertTrue(page.getQueryParameter("scope")!!.contains(app.getString(R.string.sns_google_auth_scope_contacts)))

        waitUntil("the link is done") { gmail.isFinishing }
        assertEquals(gmail.getString(R.string.v8_toast_success_connect_gmail_string), ShadowToast.getTextOfLatestToast())
        val linked = linkedAccounts(TARO_MAIL).single()
        assertEquals("google", linked["provider"].asText())
        assertEquals("taro.gmail@example.com", linked["address"].asText())

        val settings = Robolectric.buildActivity(DirectSettingActivity::class.java,
            ActivityIntents(app).createSyncIntent(SyncSource.EXTERNAL_SERVICE)).setup().get()
        val connect = settings.supportFragmentManager.fragments.single() as ConnectFragment
        val accounts = connect.loadMySocialAccountsUseCase.single.blockingGet()
        assertEquals("taro.gmail@example.com", accounts[SocialAccount.Service.GOOGLE]!!.address)
    }

    /** The user leaves Google's page: the result screen gets AppAuth's cancel and stores nothing, the sign-in gives up, nothing is linked. */
    @Test
    fun cancelledSignInLinksNothing() {
        val component = signIn()
        installBrowser()
        val app = RuntimeEnvironment.getApplication()
        val before = linkedAccounts(TARO_MAIL)
        val (gmail, signInIntent) = startGmailLink()
        val auth = Robolectric.buildActivity(GoogleAuthActivity::class.java, signInIntent).setup()
        val back = AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW.toIntent().setClass(app, GoogleAuthResultActivity::class.java)
        assertTrue(Robolectric.buildActivity(GoogleAuthResultActivity::class.java, back).setup().get().isFinishing)
        auth.pause().resume()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(auth.get()).resultCode)
        shadowOf(gmail).receiveResult(signInIntent, shadowOf(auth.get()).resultCode, shadowOf(auth.get()).resultIntent)
        assertTrue(gmail.isFinishing)
        assertEquals(before.size, linkedAccounts(TARO_MAIL).size)
    }

    /** A Google account that another user has linked already: the backend refuses it and the screen closes with its duplicate result. */
    @Test
    fun accountLinkedByAnotherUserIsRefused() {
        val component = signIn()
        installBrowser()
        val (gmail, signInIntent) = startGmailLink()
        signInWithGoogle(component, gmail, signInIntent, AuthResult("made-up-access", "made-up-refresh", "hanako.gmail@example.com", true))
        waitUntil("the screen closes") { gmail.isFinishing }
        assertEquals(GmailUsersActivity.RESULT_ERROR_DUPLICATE, shadowOf(gmail).resultCode)
        assertTrue(linkedAccounts(TARO_MAIL).none { it["address"].asText() == "hanako.gmail@example.com" })
        assertEquals(1, linkedAccounts("hanako.sato@example.com").size)
    }
}
