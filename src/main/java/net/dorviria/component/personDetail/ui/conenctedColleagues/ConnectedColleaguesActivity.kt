/*
 * Hosts a full-screen list of connected colleagues. The injected adapter is attached to the
 * RecyclerView in onCreate and registered as a child disposable, so the dispose() in onDestroy
 * also ends the adapter's store subscription. Tapping a row goes through onTapUserListItem, which
 * opens the person screen that FeatureProvider builds for the tapped person and relation. The
 * toolbar's home item just finishes the activity.
 */
package net.dorviria.component.personDetail.ui.conenctedColleagues

import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.cardimage.AppUiUtils
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.ui.aldanor.UserListItemBinder2
import dagger.android.support.DaggerAppCompatActivity
import intents.FeatureProvider
import app.util4.Preconditions
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.domain.person.PersonId
import enums.UserRelation

/**
 * 名刺交換者の[PersonId]を"RECEIVE_KEY_PERSON_ID" Key の[android.os.Parcelable]型でbundleに設定すること
 */
class ConnectedColleaguesActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup(), UserListItemBinder2.UserTapListener {
    companion object {
        private const val RECEIVE_KEY_PERSON_ID = "RECEIVE_KEY_PERSON_ID"
    }

    @Inject
    lateinit var adapter: ConnectedColleaguesAdapter
    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    /**
     * The intent extra is read only on first access, not in onCreate. The `as` cast throws if the
     * extra holds a Parcelable of another type.
     */
    val personId: PersonId by lazy {
        val personId: Parcelable? = intent.getParcelableExtra(RECEIVE_KEY_PERSON_ID)

        Preconditions.requireNonNullValue(personId)

        personId as PersonId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_connected_colleagues)

        val recyclerView = findViewById<RecyclerView>(R.id.list)
        recyclerView.adapter = adapter
        // Without this registration the adapter's observeChanges subscription would outlive the
        // activity, because dispose() below only reaches children added here.
        addChild(adapter)

        val toolbar = findViewById<Toolbar>(R.id.tool_bar)
        setSupportActionBar(toolbar)
        AppUiUtils.setActionBarTitleRes(supportActionBar, true, R.string.people_details_card_date_eightuser_colleagues)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This runs after super.onDestroy(), so the list's change subscription is cancelled during
        // teardown.
        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The home/up arrow closes this screen and returns to whatever activity started it,
            // rather than navigating to a fixed parent.
            android.R.id.home -> {
                finish()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * This is called by the shared item binder with the tapped row's PersonId and relation, which
     * are passed unchanged to newPersonIntent.
     */
    override fun onTapUserListItem(personId: PersonId, personKind: UserRelation) {
        startActivity(activityIntentResolver.paymentFeature.newPersonIntent(personId, personKind))
    }
}
