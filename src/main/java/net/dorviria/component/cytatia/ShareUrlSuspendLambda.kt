/*
 * Calls the model's getMyVirtualCardUseCase and emits a ShareUrl action with the card's
 * virtualCardUrl on success. If the result carries an exception, it emits BackAction and clears
 * isDetectionRequested.
 */
package net.dorviria.component.cytatia

class ShareUrlSuspendLambda(private val model: CaldaTiaViewModel) {
    suspend operator fun invoke() {
        val result = model.getMyVirtualCardUseCase()
        if (result.isSuccess) {
            val url = result.getOrNull()
            model.exchangeEvents.emit(
                CaldaTiaAction.ShareUrl(
                    url!!.virtualCardUrl
                )
            )
        }
        if (result.exceptionOrNull() != null) {
            model.exchangeEvents.emit(CaldaTiaAction.BackAction)
            model.isDetectionRequested.value = false
        }
        // This runs after both branches, so the permission flag is reset whatever the outcome.
        model.isRequestingPermission.value = false
    }
}
