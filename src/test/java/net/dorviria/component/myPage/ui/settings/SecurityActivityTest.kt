package net.dorviria.component.myPage.ui.settings

import android.content.DialogInterface
import android.os.Looper
import android.widget.Switch
import androidx.appcompat.app.AlertDialog
import app.database.CipherOpenHelper
import app.database.PlainOpenHelper
import app.dbencryption.DbEncryptionSettings
import app.injection3.AppComponent
import app.injection3.EightApplicationInjector
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.managers.ComponentSupplier
import net.dorviria.R
import net.dorviria.app.EightApplication
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.component.main.ui.main.root.MainActivity
import net.dorviria.component.main.ui.migrate.DBReConstructingActivity
import net.dorviria.component.myPage.ui.MyPageFragment
import net.dorviria.component.myPage.ui.openSettingsHub
import app.viewitem.SettingsItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.WithBackend
import testing.launchApp
import testing.reportValidatedNetwork
import testing.signInAndStart
import testing.waitFor
import testing.waitUntil

@RunWith(RobolectricTestRunner::class)
class SecurityActivityTest : WithBackend() {
    private val app get() = RuntimeEnvironment.getApplication() as EightApplication

    /**
     * The app started again, as a new process starts it: a new app component (its singletons, the database helper
     * among them) over the same files and preferences, which injects the application.
     */
    private fun startAppAgain(): AppComponent {
        val manager = app.componentManager
        val field = { name: String -> ApplicationComponentManager::class.java.getDeclaredField(name).apply { isAccessible = true } }
        val component = (field("componentCreator").get(manager) as ComponentSupplier).get() as AppComponent
        field("component").set(manager, component)
        (component as EightApplicationInjector).inject(app)
        return component
    }

    /** My page › settings › Security, reached by the controls from the main screen that the launcher opens. */
    private fun openSecurity(): SecurityActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, launchApp()).setup().get()
        main.findViewById<android.view.View>(R.id.bottomtab_my_page).performClick()
        val page = waitFor("my page is shown") { main.supportFragmentManager.fragments.firstOrNull { it is MyPageFragment && it.isResumed } }
        val hub = tapSettingsRow(openSettingsHub(main, page)) { it == SettingsItem.SettingsRow.SettingsTextRow.SecurityRow }
        val security = Robolectric.buildActivity(SecurityActivity::class.java, shadowOf(hub).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return security
    }

    private val SecurityActivity.switch get() = findViewById<Switch>(R.id.security_switch)

    private val SecurityActivity.question get() = supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().firstOrNull()?.dialog as AlertDialog?

    /** Flips the switch and answers OK to the question, on the screen's own dialog. */
    private fun flipAndConfirm(security: SecurityActivity) {
        security.switch.performClick()
        val question = waitFor("the question") { security.question }
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the change is requested") { DbEncryptionSettings(app).isChangeRequested }
    }

    /** The next start runs the rebuild screen that the launcher opens, to its end; returns the new app component. */
    private fun startAppAgainThroughTheRebuild(): AppComponent {
        val component = startAppAgain()
        val next = launchApp()
        assertEquals(DBReConstructingActivity::class.java.name, next.component?.className)
        val rebuild = Robolectric.buildActivity(DBReConstructingActivity::class.java, next).setup().get()
        // WorkManager runs the rebuild's full sync once it sees the network.
        waitFor("the rebuild ends", 120) { reportValidatedNetwork(app); shadowOf(rebuild).nextStartedActivity }
        waitUntil("the request is done") { !DbEncryptionSettings(app).isChangeRequested }
        return component
    }

    private fun people(component: AppComponent) =
        component.personRepositoryProvider.get().dbHelper.openReadable().rawQuery("SELECT COUNT(*) FROM PERSONS", null).use { it.moveToFirst(); it.getInt(0) }

    /** Encryption on: after the rebuild the data is in eight_951_enc.db, the switch stays on across starts; off: back on the plain file. */
    @Test
    fun turningEncryptionOnAndOffRebuildsTheDataInTheChosenDatabase() {
        val contacts = people(signInAndStart())
        assertTrue(contacts > 0)
        val plainFile = app.getDatabasePath("eight_951.db")
        val encryptedFile = app.getDatabasePath("eight_951_enc.db")

        val off = openSecurity()
        assertFalse(off.switch.isChecked)
        flipAndConfirm(off)
        val encrypted = startAppAgainThroughTheRebuild()
        assertTrue(encrypted.databaseOpenerProvider.get() is CipherOpenHelper)
        assertEquals(contacts, people(encrypted))
        assertTrue(encryptedFile.exists())
        assertFalse(plainFile.exists())
        assertTrue(openSecurity().switch.isChecked)

        startAppAgain()
        val on = openSecurity()
        assertTrue(on.switch.isChecked)
        flipAndConfirm(on)
        val plain = startAppAgainThroughTheRebuild()
        assertTrue(plain.databaseOpenerProvider.get() is PlainOpenHelper)
        assertEquals(contacts, people(plain))
        assertTrue(plainFile.exists())
        assertFalse(encryptedFile.exists())
        assertFalse(openSecurity().switch.isChecked)
    }

    /**
     * After OK, the launcher in the same process (whose database is still the other one) opens the main
     * screen and keeps the open file, the contacts and the request; the next new process rebuilds. The same for off.
     */
    @Test
    fun theLauncherInTheSameProcessLeavesTheRebuildToTheNextStart() {
        val component = signInAndStart()
        val contacts = people(component)
        flipAndConfirm(openSecurity())
        assertEquals(MainActivity::class.java.name, launchApp().component?.className)
        assertTrue(app.getDatabasePath("eight_951.db").exists())
        assertEquals(contacts, people(component))
        assertTrue(DbEncryptionSettings(app).isChangeRequested)
        assertTrue(openSecurity().switch.isChecked)
        val encrypted = startAppAgainThroughTheRebuild()
        assertTrue(encrypted.databaseOpenerProvider.get() is CipherOpenHelper)
        assertEquals(contacts, people(encrypted))

        flipAndConfirm(openSecurity())
        assertEquals(MainActivity::class.java.name, launchApp().component?.className)
        assertTrue(app.getDatabasePath("eight_951_enc.db").exists())
        assertEquals(contacts, people(encrypted))
        assertFalse(openSecurity().switch.isChecked)
    }

    /** Back on the question keeps the switch on and the request pending; switching off again withdraws it without a question. */
    @Test
    fun cancellingTheQuestionKeepsTheRequestAndSwitchingBackWithdrawsIt() {
        signInAndStart()
        val security = openSecurity()
        security.switch.performClick()
        val question = waitFor("the question") { security.question }
        waitUntil("the change is requested") { DbEncryptionSettings(app).isChangeRequested }
        question.onBackPressed()
        waitUntil("the question is gone") { security.question == null }
        assertTrue(security.switch.isChecked)
        assertTrue(DbEncryptionSettings(app).isChangeRequested)
        assertEquals(MainActivity::class.java.name, launchApp().component?.className)
        security.switch.performClick()
        waitUntil("the request is withdrawn") { !DbEncryptionSettings(app).isChangeRequested }
        assertFalse(security.switch.isChecked)
        assertNull(security.question)
        assertEquals(MainActivity::class.java.name, launchApp().component?.className)
    }
}
