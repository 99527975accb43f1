/*
 * Shows the activity_scout_message layout with its toolbar as the support action bar, titled with
 * the scout setting string. The home button closes the activity.
 */
package net.dorviria.component.myPage.ui.settings.scoutMessage

import extensions.setActionBarTitleRes
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import net.dorviria.R

/**
 * スカウトメールを受け取る Activity
 */
class ScoutMessageActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_scout_message)

        this.setSupportActionBar(findViewById(R.id.tool_bar))
        setActionBarTitleRes(supportActionBar, true, R.string.v8_fragment_settings_setting_scout_setting)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home finishes this activity instead of navigating up, and every other item goes to
            // the superclass.
            android.R.id.home -> {
                finish()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    companion object
}
