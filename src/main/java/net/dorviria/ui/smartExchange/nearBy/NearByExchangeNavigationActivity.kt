/*
 * Shows an entry screen for the nearby exchange feature. Tapping the tap area opens
 * NearByExchangeActivity, and the up arrow closes this screen. The click subscription is
 * registered with the AutoDisposeDelegate in onCreate and released by dispose() in onDestroy.
 */
package net.dorviria.ui.smartExchange.nearBy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import net.dorviria.R
import net.dorviria.common.ui.activities.EightLoggedInBaseActivity
import app.core.common.lifecycle.disposable.AutoDisposable
import app.core.common.lifecycle.disposable.AutoDisposeDelegate
import app.core.extension.view.ViewHelper

class NearByExchangeNavigationActivity : EightLoggedInBaseActivity(), AutoDisposable by AutoDisposeDelegate() {

    companion object {
        const val RECEIVE_KEY_SHOW_MENU: String = "RECEIVE_KEY_SHOW_MENU"

        @JvmStatic
        fun newIntent(context: Context): Intent {
            return Intent(context, NearByExchangeNavigationActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_near_by_exchange_navigation)

        // Each tap starts a new NearByExchangeActivity, with no guard against repeated taps.
        // Registering the subscription with autoDispose lets dispose() in onDestroy end it.
        findViewById<View>(R.id.tapArea).clicks().subscribe {
            startActivity(Intent(this, NearByExchangeActivity::class.java))
        }.autoDispose()
        ViewHelper.showHomeAsUp(supportActionBar, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow, turned on by showHomeAsUp in onCreate, finishes this screen rather
            // than navigating to a parent activity.
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }
}
