/*
 * Shows the people who belong to one company, whose name arrives as an intent extra and becomes
 * the action bar title. onCreate builds the screen, binds the injected adapter to the list view
 * and keeps a count label in step with a stream of integers. The adapter and the count
 * subscription are both held by the delegated DisposableGroup, and onDestroy disposes that group.
 * Taps on list rows come back through onTapUserListItem, which opens a person screen.
 */
package net.dorviria.component.main.ui.main.contact

import app.binding.ContactListAdapter
import android.os.Bundle
import android.view.MenuItem
import android.widget.ListView
import android.widget.TextView
import dagger.android.support.DaggerAppCompatActivity
import intents.FeatureProvider
import javax.inject.Inject
import json.assertNotNull
import net.dorviria.R
import net.dorviria.domain.person.PersonId
import enums.UserRelation
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import career.model.IntegerSource
import app.ui.aldanor.UserListItemBinder2
import extensions.configureActionBarWithTitle

class CompanyPersonListActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup(),
        UserListItemBinder2.UserTapListener {

    internal val userList: ListView by lazy { findViewById<ListView>(R.id.user_list) }
    /**
     * Read lazily on first access, which is the title setup in onCreate, so the extra must already
     * be on the intent by then; the value is passed to assertNotNull before it is returned.
     */
    val companyName: String by lazy {
        val name = intent.getStringExtra(RECEIVE_EXTRA_COMPANY_NAME)
        assertNotNull(name)
        name
    }

    @Inject
    lateinit var activityIntentResolver: FeatureProvider
    @Inject
    lateinit var companyPersonListAdapter: ContactListAdapter
    @Inject
    lateinit var exchangedCardCountStore: IntegerSource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_person_list)
        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar.configureActionBarWithTitle(true, companyName)

        // Registers the adapter with the same container that dispose() in onDestroy clears, so its
        // lifetime matches this activity.
        addChild(companyPersonListAdapter)
        userList.adapter = companyPersonListAdapter

        // Each value the store emits replaces the label text with its decimal form, for example 12
        // becomes "12"; autoDispose ties the subscription to the container.
        findViewById<TextView>(R.id.count_of_card_exchanged_persons)
                .apply { exchangedCardCountStore.observe().subscribe { text = it.toString() }.autoDispose() }
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's Up button closes this activity; returning true marks the tap as
            // handled.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Called by the row binder; the id and relation are passed unchanged to the payment feature's
     * person intent.
     */
    override fun onTapUserListItem(personId: PersonId, personKind: UserRelation) {
        startActivity(
            activityIntentResolver.paymentFeature.newPersonIntent(
                personId,
                personKind
            )
        )
    }

    companion object {
        private const val RECEIVE_EXTRA_COMPANY_NAME = "RECEIVE_EXTRA_COMPANY_NAME"
    }
}
