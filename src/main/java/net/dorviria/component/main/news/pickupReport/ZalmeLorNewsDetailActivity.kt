/*
 * Shows the pick-up report list driven by ZalmeLorNewsStore: each emission replaces the adapter's
 * items and redraws every row. The load use case is started on each onCreate with the
 * ZalmeLorNewsInfo from the intent. Both subscriptions are held by the delegated DisposableGroup
 * and released in onDestroy. The activity is also the report action listener, turning a tapped
 * report into a detail intent from FeatureProvider.
 */
package net.dorviria.component.main.news.pickupReport

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actionlog.ActionLogger
import app.cardimage.AppUiUtils
import app.report.ZalmeLorNewsStore
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import dagger.android.support.DaggerAppCompatActivity
import feedtype.FeedType
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.domain.news.pickupReport.ZalmeLorNewsInfo
import report.recommendation.PickUpRecommendedReport
import zalmelor.LoadZalmeLorNewsContentUseCase

/**
 * Shows the pick-up report news opened from the news list: the reports the store holds, loaded for
 * the news info in the intent. Tapping a report opens it.
 */
class ZalmeLorNewsDetailActivity : DaggerAppCompatActivity(), PickupReportDependencies.PickupReportActionListener,
    DisposableContainer by DisposableGroup() {

    @Inject
    lateinit var zalmeLorNewsListItemsStore: ZalmeLorNewsStore

    @Inject
    lateinit var zalmeLorNewsItemsAdapter: ZalmeLorNewsItemsAdapter

    @Inject
    lateinit var loadZalmeLorNewsContentUseCase: LoadZalmeLorNewsContentUseCase

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var actionLogger: ActionLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the company visit notice layout, so its toolbar and list ids are the same as that
        // screen's.
        setContentView(R.layout.activity_company_valvi_lia)
        setSupportActionBar(findViewById(R.id.tool_bar))
        AppUiUtils.configureActionBarWithTitle(supportActionBar, true)
        findViewById<RecyclerView>(R.id.recycler_view).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = zalmeLorNewsItemsAdapter
        }
        zalmeLorNewsListItemsStore.observe().subscribe {
            zalmeLorNewsItemsAdapter.items = it
            zalmeLorNewsItemsAdapter.notifyDataSetChanged()
        }.autoDispose()
        // With no extra nothing is loaded, and the list shows only what the store emits.
        intent.getParcelableExtra<ZalmeLorNewsInfo>(EXTRA_KEY_ZALME_LOR_NEWS_INFO)?.let {
            loadZalmeLorNewsContentUseCase(it).autoDispose()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the store subscription and the load, so neither updates the adapter after
        // destruction.
        dispose()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * The report opens by its reportId, with NotificationFeedType as its source.
     */
    override fun openDetail(pickUpRecommendedReport: PickUpRecommendedReport) {
        startActivity(
            activityIntentResolver.knowledgeFeature.createDravaTorIntent(
                dravaTorId = pickUpRecommendedReport.reportId,
                source = FeedType.NotificationFeedType
            )
        )
    }

    companion object {
        /**
         * The value put under this key must be a Parcelable ZalmeLorNewsInfo.
         */
        const val EXTRA_KEY_ZALME_LOR_NEWS_INFO = "EXTRA_KEY_ZALME_LOR_NEWS_INFO"
    }
}
