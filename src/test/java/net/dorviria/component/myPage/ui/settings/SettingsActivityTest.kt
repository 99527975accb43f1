package net.dorviria.component.myPage.ui.settings

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.viewitem.SettingsItem
import net.dorviria.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.shownButtonWord
import testing.signInAndStart
import testing.waitUntil
import testing.WithBackend

/** Opens the settings hub from the app's start, taps [row] and returns the Intent of the screen it starts. */
internal fun tapSettingsRow(row: SettingsItem): Intent {
    signInAndStart()
    val activity = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
    val fragment = activity.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_SETTING") as OtherSettingsFragment
    val list = fragment.requireView().findViewById<RecyclerView>(R.id.settingList)
    var position = -1
    waitUntil("the row is listed") {
        position = (0 until fragment.store.size).firstOrNull { fragment.store[it] == row } ?: -1
        position >= 0
    }
    list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY))
    list.layout(0, 0, 1080, 100_000)
    list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    return shadowOf(activity).nextStartedActivity
}

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest : WithBackend() {
    /** N1: the settings hub lists its rows, and the password row opens the password screen. */
    @Test
    fun passwordRowOpensPasswordScreen() {
        val next = tapSettingsRow(SettingsItem.SettingsRow.SettingsTextRow.PasswordRow)
        assertEquals(SettingChangePasswordActivity::class.java.name, next.component?.className)
    }

    /** N3: the security row opens the security screen, which shows its database encryption switch. */
    @Test
    fun securityRowShowsTheEncryptionSwitch() {
        val next = tapSettingsRow(SettingsItem.SettingsRow.SettingsTextRow.SecurityRow)
        val security = Robolectric.buildActivity(SecurityActivity::class.java, next).setup().get()
        assertEquals(security.getString(R.string.security_encryption_switch), shownButtonWord(security.window.decorView, R.id.security_switch))
    }
}
