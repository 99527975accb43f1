/*
 * Handles review dialog events. Only a review-button click does anything, and it opens a link; all
 * other events are dropped.
 */
package net.dorviria.component.main.ui.main.root

import app.cardimage.UrlOpener
import kotlinx.coroutines.flow.FlowCollector
import app.mainroot.AppReviewDialogEvent

/**
 * アプリレビュー誘導ダイアログからのイベントを処理する Collector
 */
class AppReviewDialogEventCollector(
    private val activity: MainActivity
) : FlowCollector<AppReviewDialogEvent> {
    override suspend fun emit(value: AppReviewDialogEvent) {
        if (value is AppReviewDialogEvent.ReviewButtonClicked) {
            // The link is the URI from the activity's country-dependent settings, passed to
            // UrlOpener as a string.
            activity.countryDependentSettings.let { UrlOpener.open(activity, it.uri.toString()) }
        }
    }
}
