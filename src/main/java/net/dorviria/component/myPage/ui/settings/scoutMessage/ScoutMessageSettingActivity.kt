/*
 * Shows the activity_scout_message_setting layout with its toolbar as the support action bar,
 * using the same title string as ScoutMessageActivity. ScoutMessageFragment starts it.
 */
package net.dorviria.component.myPage.ui.settings.scoutMessage

import extensions.setActionBarTitleRes
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import net.dorviria.R

/**
 * スカウトメールの設定を操作するための Activity
 */
class ScoutMessageSettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_scout_message_setting)

        this.setSupportActionBar(findViewById(R.id.tool_bar))
        setActionBarTitleRes(supportActionBar, true, R.string.v8_fragment_settings_setting_scout_setting)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home finishes this activity and returns to whatever started it, and unhandled items
            // go to the superclass.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object
}
