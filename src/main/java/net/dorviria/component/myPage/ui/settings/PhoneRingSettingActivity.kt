/*
 * Shows the phone ring setting screen: it inflates the layout, installs that layout's toolbar as
 * the support action bar, sets its title through ViewHelper, and closes itself when the home item
 * is pressed.
 */
package net.dorviria.component.myPage.ui.settings

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import net.dorviria.ui.extension.ViewHelper
import net.dorviria.R

class PhoneRingSettingActivity : AppCompatActivity() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_phone_ring_setting)
        // The toolbar is installed first so that supportActionBar, read on the next line, refers
        // to this toolbar.
        setSupportActionBar(findViewById<Toolbar>(R.id.tool_bar))
        ViewHelper.setUpActionBar(supportActionBar, true, R.string.v8_fragment_settings_phone_ring_title)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
