/*
 * Shows the mail settings screen with the layout's toolbar as its action bar, and closes itself
 * when the home item is tapped.
 */
package net.dorviria.component.myPage.ui.settings

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import extensions.setActionBarTitleRes
import net.dorviria.R

class MailSettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mail_settings)
        setSupportActionBar(findViewById(R.id.tool_bar))

        supportActionBar.setActionBarTitleRes(true, R.string.mail_settings_title_navigation_bar)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Other items fall through to the superclass, which decides whether they are handled.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object
}
