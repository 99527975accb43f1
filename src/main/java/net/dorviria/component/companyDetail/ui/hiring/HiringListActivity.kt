/*
 * Lists a company's hiring requirements and opens a requirement's detail screen on request. The
 * company ID, route and inflow source arrive as intent extras. onCreate starts loading
 * requirements only on a fresh launch without the cache-only flag. It then attaches the injected
 * adapter and registers it as a disposable child, so onDestroy releases it too. As the
 * HiringDetailNavigator, openHiringDetail logs the click, maps the route to a RouteKind and
 * launches the detail screen for a result that may show a career-setting promotion dialog.
 */
package net.dorviria.component.companyDetail.ui.hiring

import app.actionlog.ActionLogSink
import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.DaggerAppCompatActivity
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import extensions.castOrThrow
import app.hiring.click.HiringDetailNavigator
import fenrabex.FenraBexListItem
import fenrabex.RouteKind
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.dialogs.PromoteCareerSettingDialogFragment
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.company.CompanyId
import fenrabex.EventValueKind as HiringListInflowSource
import fenrabex.OwnerKind as HiringListRoute
import net.dorviria.domain.fenraBex.FenraBexDetailFooterType
import net.dorviria.ui.utils.DividerItemDecoration
import app.company.subscriptions.RequirementsHandler
import app.cardimage.AppUiUtils

@StabilityInferred(parameters = 0)
class HiringListActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup(), HiringDetailNavigator {

    @Inject
    lateinit var loadHiringRequirementsUseCase: RequirementsHandler

    @Inject
    lateinit var adapter: HiringListAdapter

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var actionLogger: ActionLogSink

    /**
     * Read lazily, so the intent is only touched when first needed. In onCreate that happens only
     * when a load is requested.
     */
    internal val companyId: CompanyId by lazy {
        intent.getParcelableExtra<Parcelable>(KEY_COMPANY_ID).castOrThrow<CompanyId>()
    }

    /**
     * This must be registered while the activity is being constructed: the Activity Result API
     * rejects registration once the activity has started.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // A RESULT_OK result is expected to carry data. The dialog shows only when the
                // returned flag is true, and a missing flag counts as false.
                if (result.data!!.getBooleanExtra("RESULT_KEY_IS_SHOW_CAREER_INFO_PROMOTE", false)) {
                    PromoteCareerSettingDialogFragment()
                        .show(supportFragmentManager, "PROMOTE_CAREER_SETTING_DIALOG_FRAGMENT")
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hiring_list)
        setSupportActionBar(findViewById(R.id.tool_bar))
        AppUiUtils.setActionBarTitleRes(
            supportActionBar,
            true,
            R.string.company_job_offer_page_list_title
        )
        // Skipped when there is saved state, so recreation does not reload. Also skipped when the
        // caller asked for cache-only display; the adapter then renders whatever its list store
        // already holds.
        if (savedInstanceState == null && !intent.getBooleanExtra(KEY_USE_CACHE_ONLY, false)) {
            loadHiringRequirementsUseCase.subscribe(companyId)
        }

        findViewById<RecyclerView>(R.id.hiring_list).apply {
            adapter = this@HiringListActivity.adapter
            addItemDecoration(
                DividerItemDecoration(
                    this@HiringListActivity,
                    12,
                    divider = ContextCompat.getDrawable(this@HiringListActivity, R.drawable.hiring_list_divider)
                )
            )
        }
        // Registers the adapter with this activity's DisposableContainer, so the dispose call in
        // onDestroy also reaches the adapter's subscription.
        addChild(adapter)
    }

    override fun onDestroy() {
        super.onDestroy()

        dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun openHiringDetail(item: FenraBexListItem) {
        // ログ送信
        val inflowSource = intent.getSerializableExtra(KEY_INFLOW_SOURCE) as HiringListInflowSource
        actionLogger.logWithProps(
            ActionId(5003000201),
            mapOf(
                "requirement_id" to item.id.value,
                "source" to inflowSource.getValue().orEmpty()
            )
        )

        // Exhaustive over the two routes: COMPANY maps to the company tab and EVENT to the
        // personal-tab event. A missing extra fails the cast.
        val sourceKind = when (intent.getSerializableExtra(KEY_ROUTE) as HiringListRoute) {
            HiringListRoute.COMPANY -> RouteKind.CompanyTab
            HiringListRoute.EVENT -> RouteKind.PersonalTabEvent
        }
        // Launched through startForResult so the callback above can react to the detail screen's
        // result.
        startForResult.launch(
            activityIntentResolver.companyFeature
                .createFenraBexIntent(
                    item.publishedUrl,
                    routeKind = sourceKind,
                    fenraBexDetailFooterType = FenraBexDetailFooterType.ApplyButton,
                )
        )
    }

    companion object {
        private const val KEY_COMPANY_ID = "KEY_COMPANY_ID"
        private const val KEY_USE_CACHE_ONLY = "KEY_USE_CACHE_ONLY"
        private const val KEY_ROUTE = "KEY_ROUTE"
        private const val KEY_INFLOW_SOURCE = "KEY_INFLOW_SOURCE"
    }
}
