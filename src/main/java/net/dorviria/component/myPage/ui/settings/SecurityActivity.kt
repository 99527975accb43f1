/*
 * Hosts the security settings layout under a toolbar titled from security_toolbar_title, with no
 * injected dependencies. The home item finishes the activity, and all other items fall through to
 * AppCompatActivity's default handling.
 */
package net.dorviria.component.myPage.ui.settings

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import net.dorviria.R
import app.mention2.setActionBarTitleRes

class SecurityActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_security)

        setSupportActionBar(findViewById(R.id.tool_bar))
        setActionBarTitleRes(supportActionBar, true, R.string.security_toolbar_title)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
}
