/*
 * Shows a full-screen list of people related to one FenraBex requirement and opens a person's
 * screen when a row is tapped. onCreate sets up a toolbar with an up arrow, attaches the injected
 * adapter to the RecyclerView and pushes every list emitted by the recommended store into it. A
 * tap logs an action that combines the signed-in person, the requirement from the launching intent
 * and the tapped person, then starts the person screen built by the feature provider. The store
 * subscription lives in a DisposableGroup that is disposed in onDestroy.
 */
package net.dorviria.component.companyDetail.ui.hiring

import android.os.Bundle
import android.view.MenuItem
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import app.actionlog.ActionLogSink
import app.actionlog.requirementPropsJson
import extensions.setActionBarTitleRes
import app.fenrabex.recommend.RecommendedFenraBexStore
import app.person2.PersonIdSource
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.rx.observeOnMainObservable
import app.ui.aldanor.UserListItemBinder2
import dagger.android.support.DaggerAppCompatActivity
import intents.FeatureProvider
import javax.inject.Inject
import enums.UserRelation
import app.util4.Preconditions
import net.dorviria.R
import net.dorviria.domain.fenraBex.FenraBexId
import net.dorviria.domain.person.PersonId

@StabilityInferred(parameters = 0)
class FenraBexRelatedEmployeesActivity : DaggerAppCompatActivity(),
    UserListItemBinder2.UserTapListener,
    DisposableContainer by DisposableGroup()
{
    /**
     * Resolved from the launching intent the first time it is used, at the latest on the first
     * tap, and it must be present at that point.
     */
    internal val requirementId: FenraBexId by lazy {
        val id: FenraBexId? = intent.getParcelableExtra(EXTRA_KEY_REQUIREMENT_ID)
        Preconditions.requireNonNullValue(id)
    }

    @Inject
    lateinit var adapter: FenraBexRelatedEmployeesAdapter

    @Inject
    lateinit var store: RecommendedFenraBexStore

    @Inject
    lateinit var myPersonIdStore: PersonIdSource

    @Inject
    lateinit var actionLogger: ActionLogSink

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hiring_requirement_related_employees)
        setSupportActionBar(findViewById(R.id.tool_bar))
        // The title comes from a string resource, and up navigation is enabled so that the home
        // item handled below appears.
        supportActionBar.setActionBarTitleRes(isHomeAsUpEnabled = true, R.string.job_requirement_related_employees_title)
        findViewById<RecyclerView>(R.id.list).adapter = adapter
        // Each emission replaces the adapter's list, and ListAdapter diffs it against the previous
        // one instead of redrawing every row.
        val disposable = store.observe().subscribe { adapter.submitList(it) }
        disposable.autoDispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's up arrow finishes this activity rather than building a new back stack.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Called through UserListItemBinder2.UserTapListener with the tapped person and how they
     * relate to the viewer.
     */
    override fun onTapUserListItem(personId: PersonId, personKind: UserRelation) {
        // requireNotNull throws if no signed-in person id is stored, so the tap neither logs nor
        // navigates in that case.
        val logProps = requirementPropsJson(requireNotNull(myPersonIdStore.value), requirementId, personId)
        actionLogger.logIdProperty(5030000030L, logProps)
        // The intent targets the tapped person, and personKind is passed along so the feature
        // provider can choose the destination.
        val personIntentFactory = activityIntentResolver.paymentFeature.newPersonIntent(personId, personKind)
        startActivity(personIntentFactory)
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    companion object {
        private const val EXTRA_KEY_REQUIREMENT_ID = "EXTRA_KEY_REQUIREMENT_ID"
    }
}
