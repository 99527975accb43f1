/*
 * Hosts the screen where the user picks an active or inactive status for one company connection.
 * createIntent stores the connection id as an extra, and companyConnectionId reads it back lazily
 * under the same key. onCreate sets the layout and toolbar, then sets the toolbar title to the
 * company name on each store emission. It also finishes the screen on the first executor event
 * whose use case is a CompanyConnectionUpdater. Both subscriptions are added to the delegated
 * DisposableGroup and released in onDestroy.
 */
package net.dorviria.component.myPage.ui.settings.companyConnection

import actionbar.setUp
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import app.viewitem.CompanyConnectionViewItem
import dagger.android.support.DaggerAppCompatActivity
import usecase.UseCaseExecutor
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import javax.inject.Inject
import net.dorviria.R
import observable.store.StateSource
import app.profile.CompanyConnectionUpdater
import util.assertNotNull

class CompanyConnectionSettingSelectorActivity : DaggerAppCompatActivity(),
    DisposableContainer by DisposableGroup() {

    companion object {
        /**
         * createIntent and companyConnectionId must use this same key, or the id read back will be
         * missing.
         */
        private const val EXTRA_KEY_COMPANY_CONNECTION_ID = "EXTRA_KEY_COMPANY_CONNECTION_ID"

        fun createIntent(context: Context, companyConnectionId: String): Intent =
            Intent(context, CompanyConnectionSettingSelectorActivity::class.java)
                .putExtra(EXTRA_KEY_COMPANY_CONNECTION_ID, companyConnectionId)
    }

    @Inject
    lateinit var companyConnectionStore: StateSource<CompanyConnectionViewItem>

    @Inject
    lateinit var useCaseDispatcher: UseCaseExecutor

    /**
     * Lazy, so the extra is read on first access rather than at construction, when the activity
     * has no intent yet.
     */
    internal val companyConnectionId: String by lazy {
        val id = intent.getStringExtra(EXTRA_KEY_COMPANY_CONNECTION_ID)
        assertNotNull(id)
        id
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_company_connection_setting_selector)
        setSupportActionBar(findViewById(R.id.tool_bar))
        // The title starts empty and stays empty until the store emits a company name.
        supportActionBar.setUp(true, "")

        companyConnectionStore.observe().subscribe { connection ->
            supportActionBar.setUp(true, connection.companyName)
        }.autoDispose()

        // Close this screen once a company connection status update has been dispatched.
        useCaseDispatcher.events()
            .filter { it.useCase is CompanyConnectionUpdater }.firstOrError()
            .subscribe { finish() }
            .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the subscriptions that autoDispose added in onCreate.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow closes the screen, the same as back.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
