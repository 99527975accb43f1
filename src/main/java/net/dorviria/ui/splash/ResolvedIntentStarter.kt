/*
 * Opens a company detail screen when invoked. It builds the detail intent for the stored company
 * and reason, then passes it to the splash activity's delayed start with request code 0.
 */
package net.dorviria.ui.splash

import android.content.Intent

import app.company3.RecommendSource

import net.dorviria.domain.company.CompanyId

class ResolvedIntentStarter(
    private val dependencies: SplashDependencies,
    private val companyId: CompanyId,
    private val followCompanyReason: RecommendSource,
    private val activity: SplashActivity,
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        dependencies.activityIntentResolver.companyFeature.createCompanyDetailIntent(companyId, followCompanyReason).also {
            // CLEAR_TOP brings an existing instance of the target activity in the task forward and
            // finishes the activities above it.
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startDelayActivity(it, 0)
        }
    }
}
