/*
 * Events the app review dialog emits; the review button click carries no data.
 */
package app.mainroot

sealed interface AppReviewDialogEvent {
    object ReviewButtonClicked : AppReviewDialogEvent
}
