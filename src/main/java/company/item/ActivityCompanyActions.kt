/*
 * Implements CompanyActions by opening the company detail screen with RecommendSource.OTHERS as
 * the source.
 */
package company.item

import android.app.Activity
import app.company3.RecommendSource
import intents.FeatureProvider
import javax.inject.Provider
import net.dorviria.domain.company.CompanyId

class ActivityCompanyActions(
    private val activity: Provider<Activity>,
    private val activityIntentResolver: FeatureProvider
) : CompanyActions {

    /**
     * The Activity is fetched from the Provider on each call; the other CompanyActions methods
     * keep their no-op defaults.
     */
    override fun openCompanyPage(companyId: CompanyId) {
        activity.get().startActivity(
            activityIntentResolver.companyFeature.createCompanyDetailIntent(companyId, RecommendSource.OTHERS)
        )
    }

}
