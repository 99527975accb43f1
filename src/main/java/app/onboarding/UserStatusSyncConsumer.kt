package app.onboarding

import io.reactivex.rxjava3.functions.Consumer

class UserStatusSyncConsumer(
    private val useCase: CareerDateUpdateUseCase
) : Consumer<Unit> {
    /**
     * Called after a successful career date update. It asks the synchronizer for a fresh user status.
     */
    override fun accept(it: Unit) {
        useCase.userStatusSynchronizer.synchronize()
    }
}
