package app.onboarding

import io.reactivex.rxjava3.functions.Consumer

class ProfileRefreshConsumer(
    private val useCase: CareerDateUpdateUseCase
) : Consumer<Unit> {
    override fun accept(it: Unit) {
        // Runs a profile sync for the stored context, mapping its JSON result to Unit.
        useCase.myProfileUseCase.loadProfile(useCase.context).map(DiscardResultMapper)
            .subscribe({}, {})
    }

}
