/*
 * Shows a list driven entirely by CompanyValviLiaRepository: every emission replaces the adapter's
 * items and redraws all rows. The load use case, given the id from the intent extra, is started on
 * each onCreate. Both subscriptions go into the delegated DisposableGroup and are disposed in
 * onDestroy. The activity also serves as the binders' action handler, turning a company tap or a
 * requirement tap into a feature intent from FeatureProvider.
 */
package net.dorviria.component.main.news

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.actionlog.ActionLogger
import app.cardimage.AppUiUtils
import app.company3.RecommendSource
import app.domain.notice.CompanyValviLiaRepository
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import dagger.android.support.DaggerAppCompatActivity
import fenrabex.RouteKind
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.component.main.news.compantValviLia.CompanyValviLiaAdapter
import net.dorviria.component.main.news.compantValviLia.ContentBinder
import net.dorviria.component.main.news.compantValviLia.HeaderBinder
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.company.valviLia.CompanyValviLiaId
import net.dorviria.domain.fenraBex.FenraBexDetailFooterType
import usecase.ParamUseCase

/**
 * Shows one company visit notice from the news list: the company header and its open requirements.
 * The notice id comes in the extra that NewsFragment puts.
 */
class CompanyValviLiaActivity : DaggerAppCompatActivity(), HeaderBinder.Actions, ContentBinder.Actions,
    DisposableContainer by DisposableGroup() {

    @Inject
    lateinit var adapter: CompanyValviLiaAdapter

    @Inject
    lateinit var companyValviLiaListItemsStore: CompanyValviLiaRepository

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var loadCompanyValviLiaUseCase: ParamUseCase<CompanyValviLiaId, Unit>

    @Inject
    lateinit var actionLogger: ActionLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_valvi_lia)
        setSupportActionBar(findViewById(R.id.tool_bar))
        AppUiUtils.configureActionBarWithTitle(supportActionBar, true)
        findViewById<RecyclerView>(R.id.recycler_view).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        // No diff is computed; each emitted list becomes the adapter's items in full and every row
        // is redrawn.
        companyValviLiaListItemsStore.observe().subscribe {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }.autoDispose()
        // Without the extra nothing is loaded, and the list shows only what the store emits.
        intent.getParcelableExtra<CompanyValviLiaId>(EXTRA_KEY_COMPANY_VISIT_NOTICE_ID)?.let {
            loadCompanyValviLiaUseCase(it).autoDispose()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes both the store subscription and the load, so neither reaches the adapter after
        // the activity is destroyed.
        dispose()
    }

    /**
     * Up closes this activity instead of navigating to a declared parent.
     */
    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun openCompanyDetail(companyId: CompanyId) {
        // The company detail opens with RecommendSource.OTHERS as its source.
        startActivity(activityIntentResolver.companyFeature.createCompanyDetailIntent(companyId, RecommendSource.OTHERS))
    }

    /**
     * A requirement opens with the News route and the apply-button footer.
     */
    override fun openFenraBex(fenraBexId: String) {
        startActivity(
            activityIntentResolver.companyFeature.createFenraBexIntent(
                fenraBexId,
                RouteKind.News,
                FenraBexDetailFooterType.ApplyButton,
            )
        )
    }

    companion object {
        /**
         * The value put under this key must be a Parcelable CompanyValviLiaId, or nothing is
         * loaded.
         */
        const val EXTRA_KEY_COMPANY_VISIT_NOTICE_ID = "EXTRA_KEY_COMPANY_VISIT_NOTICE_ID"
    }
}
