package net.dorviria.component.myPage.ui.settings

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.viewitem.SettingsItem
import net.dorviria.R
import com.mikepenz.aboutlibraries.ui.LibsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.assertSignedOutToThePreLoginMenu
import testing.shownButtonWord
import testing.shownTexts
import testing.signInAndStart
import testing.waitFor
import testing.waitUntil
import testing.WithBackend

/** The settings hub started with [intent] (as the app builds it), with one of its rows (found by [row]) tapped; returns the hub. */
internal fun tapSettingsRow(intent: Intent = SettingsActivity.newIntent(RuntimeEnvironment.getApplication()), row: (SettingsItem) -> Boolean): SettingsActivity {
    val activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
    val fragment = activity.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_SETTING") as OtherSettingsFragment
    val list = fragment.requireView().findViewById<RecyclerView>(R.id.settingList)
    var position = -1
    waitUntil("the row is listed") {
        position = (0 until fragment.store.size).firstOrNull { row(fragment.store[it]) } ?: -1
        position >= 0
    }
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 100_000)
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    return activity
}

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest : WithBackend() {
    /** The settings hub lists its rows, and the password row opens the password screen. */
    @Test
    fun passwordRowOpensPasswordScreen() {
        signInAndStart()
        val activity = tapSettingsRow { it == SettingsItem.SettingsRow.SettingsTextRow.PasswordRow }
        assertEquals(SettingChangePasswordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** The security row opens the security screen, which shows its database encryption switch. */
    @Test
    fun securityRowShowsTheEncryptionSwitch() {
        signInAndStart()
        val hub = tapSettingsRow { it == SettingsItem.SettingsRow.SettingsTextRow.SecurityRow }
        val security = Robolectric.buildActivity(SecurityActivity::class.java, shadowOf(hub).nextStartedActivity).setup().get()
        assertEquals(security.getString(R.string.security_encryption_switch), shownButtonWord(security.window.decorView, R.id.security_switch))
    }

    /** About › licences opens the libraries' licence list. */
    @Test
    fun aboutOpensTheLicenceList() {
        signInAndStart()
        val hub = tapSettingsRow { it == SettingsItem.SettingsRow.SettingsTextRow.AboutEightRow }
        val about = Robolectric.buildActivity(SettingAboutEightActivity::class.java, shadowOf(hub).nextStartedActivity).setup().get()
        about.findViewById<View>(R.id.about_licenses_row).performClick()
        val next = shadowOf(about).nextStartedActivity
        assertEquals(LibsActivity::class.java.name, next.component?.className)
        val licences = Robolectric.buildActivity(LibsActivity::class.java, next).setup().get()
        assertNotNull(licences.supportActionBar)
        // Its rows come from res/raw/aboutlibraries.json, sorted by name
        waitUntil("a library row shows") { "AboutLibraries Library" in shownTexts(licences.findViewById(R.id.cardListView)) }
    }

    /** Log-out: the account and the local data are removed, and the start opens the pre-login menu. */
    @Test
    fun logoutRemovesTheAccountAndLocalDataAndOpensThePreLoginMenu() {
        val component = signInAndStart()
        val hub = tapSettingsRow { it is SettingsItem.SettingsRow.SettingsTextRow.Logout }
        val next = waitFor("the launcher is opened") { shadowOf(hub).nextStartedActivity }
        assertSignedOutToThePreLoginMenu(component, next)
    }

    /** The settings' temporary-user flag use case stores the flag it is given. */
    @Test
    fun temporaryUserFlagIsStoredAsGiven() {
        signInAndStart()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        val useCase = (activity.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_SETTING") as OtherSettingsFragment).updateTemporaryUserFlagUseCase
        assertFalse(useCase.userStatusRepository.preferences.isTemporaryUser)
        useCase.prepare(true)
        waitUntil("the flag is stored") { useCase.userStatusRepository.preferences.isTemporaryUser }
    }
}
