/*
 * Collects this activity's app review events, suspending for as long as collection runs.
 */
package net.dorviria.component.main.ui.main.root

suspend fun MainActivity.observeAppReviewEvents() {
    viewModel.appReviewEvents.collect(AppReviewDialogEventCollector(this))
}
