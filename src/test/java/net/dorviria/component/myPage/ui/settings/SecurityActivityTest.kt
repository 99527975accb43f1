package net.dorviria.component.myPage.ui.settings

import android.content.DialogInterface
import android.os.Looper
import android.widget.Switch
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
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
import app.viewitem.SettingsItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        page.requireView().findViewById<Toolbar>(R.id.tool_bar).menu.performIdentifierAction(R.id.action_setting, 0)
        val settings = Robolectric.buildActivity(MyPageSettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val adapter = settings.findViewById<RecyclerView>(R.id.setting_list).adapter!!
        val parent = android.widget.FrameLayout(settings)
        val row = (0 until adapter.itemCount).filter { adapter.getItemViewType(it) == MyPageSettingsAdapter.ViewType.TITLE.value }.map { adapter.createViewHolder(parent, adapter.getItemViewType(it)).also { vh -> adapter.bindViewHolder(vh, it) } }
            .first { settings.getString(R.string.settings_title) in testing.shownTexts(it.itemView) }
        row.itemView.findViewById<android.view.View>(R.id.setting_item).performClick()
        assertEquals(SettingsActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
        val hub = tapSettingsRow { it == SettingsItem.SettingsRow.SettingsTextRow.SecurityRow }
        val security = Robolectric.buildActivity(SecurityActivity::class.java, shadowOf(hub).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return security
    }

    private val SecurityActivity.switch get() = findViewById<Switch>(R.id.security_switch)

    /** Flips the switch and answers OK to the question, on the screen's own dialog. */
    private fun flipAndConfirm(security: SecurityActivity) {
        security.switch.performClick()
        val question = waitFor("the question") { security.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().firstOrNull()?.dialog as AlertDialog? }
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
}
