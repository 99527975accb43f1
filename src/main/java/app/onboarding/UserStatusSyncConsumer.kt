package app.onboarding

import io.reactivex.rxjava3.functions.Consumer

class UserStatusSyncConsumer(
    private val useCase: CareerDateUpdateUseCase
) : Consumer<Unit> {
    /**
     * Called after a successful career date update. It clears the synchronizer's flag.
     */
    override fun accept(it: Unit) {
        useCase.userStatusSynchronizer.clearFlag()
    }
}
