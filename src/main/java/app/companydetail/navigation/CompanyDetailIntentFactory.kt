/*
 * Builds the Intents that open the company detail, hiring list, FenraBex and appeal screens, all
 * from the one Context given at construction. Two methods hand off to factory methods on the
 * target activities, which then own the extras. The other two fill in string-keyed extras here, so
 * the receiving activity must read the same keys.
 */
package app.companydetail.navigation

import android.content.Context
import android.content.Intent
import app.company3.HomeTab
import app.company3.RecommendSource
import fenrabex.EventValueKind
import fenrabex.OwnerKind
import fenrabex.RouteKind
import net.dorviria.component.companyDetail.ui.CompanyDetailActivity
import net.dorviria.component.companyDetail.ui.hiring.HiringListActivity
import net.dorviria.component.companyDetail.ui.hiring.FenraBexActivity
import net.dorviria.component.companyDetail.ui.premium.EightTeamAppealActivity
import net.dorviria.domain.company.CompanyId
import net.dorviria.domain.fenraBex.FenraBexDetailFooterType
import option.Option

class CompanyDetailIntentFactory(val context: Context) {

    fun createCompanyDetailIntent(companyId: CompanyId, followCompanyReason: RecommendSource): Intent {
        return CompanyDetailActivity.createIntent(context, companyId, followCompanyReason)
    }

    fun createHiringListIntent(
        companyId: CompanyId,
        route: OwnerKind,
        inflowSource: EventValueKind,
        useCacheOnly: Boolean,
    ): Intent {
        // The four keys must match what HiringListActivity reads, and each value goes through
        // whichever putExtra overload its type fits.
        return Intent(context, HiringListActivity::class.java)
            .putExtra("KEY_COMPANY_ID", companyId)
            .putExtra("KEY_USE_CACHE_ONLY", useCacheOnly)
            .putExtra("KEY_ROUTE", route)
            .putExtra("KEY_INFLOW_SOURCE", inflowSource)
    }

    fun createFenraBexIntent(
        publishedUrl: String,
        routeKind: RouteKind,
        fenraBexDetailFooterType: FenraBexDetailFooterType,
    ): Intent {
        return FenraBexActivity.newIntent(context, publishedUrl, routeKind, fenraBexDetailFooterType)
    }

    fun createIntent(
        accessSource: HomeTab?,
        landingPageUrl: Option<String>,
    ): Intent {
        return Intent(context, EightTeamAppealActivity::class.java).apply {
            // A null accessSource is still written, so the key is present with a null value.
            putExtra("EXTRAS_KEY_ACCESS_SOURCE", accessSource)
            // The landing URL is only passed along when one is present
            landingPageUrl.getOrNull()?.let { putExtra("EXTRAS_KEY_LANDING_URL", it) }
        }
    }
}
