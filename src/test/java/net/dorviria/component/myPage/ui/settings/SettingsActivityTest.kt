package net.dorviria.component.myPage.ui.settings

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
import testing.signInAndStart
import testing.waitUntil
import testing.WithBackend

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest : WithBackend() {
    /** N1: the settings hub lists its rows, and the password row opens the password screen. */
    @Test
    fun passwordRowOpensPasswordScreen() {
        signInAndStart()
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag("TAG_FRAGMENT_SETTING") as OtherSettingsFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.settingList)
        var position = -1
        waitUntil("the password row is listed") {
            position = (0 until fragment.store.size).firstOrNull { fragment.store[it] == SettingsItem.SettingsRow.SettingsTextRow.PasswordRow } ?: -1
            position >= 0
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 100_000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

        assertEquals(SettingChangePasswordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
