/*
 * Observes a lifecycle and, on each stop, starts the use case in a coroutine that is not tied to
 * any lifecycle, so it outlives the observer. The nested holder carries the same use case type but
 * is not used by the listener itself.
 */
package net.dorviria.component.main.tutorial

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tutorial.UpdateShowPremiumRecommendationStateOnBackgroundIfNeedUseCase

/**
 * Runs the tutorial completion update each time the observed lifecycle stops. Failures are
 * recorded, never rethrown.
 */
class ShowPremiumRecommendationProcessLifecycleListener(
    private val updateTutorialCompletionEventStatusOnBackgroundIfNeedUseCase: UpdateShowPremiumRecommendationStateOnBackgroundIfNeedUseCase,
) : DefaultLifecycleObserver {

    // リスナーの生成に使う UseCase を保持する
    class UseCaseHolder(
        val updateTutorialCompletionEventStatusOnBackgroundIfNeedUseCase: UpdateShowPremiumRecommendationStateOnBackgroundIfNeedUseCase,
    )

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

        // 結果を待たずにバックグラウンドで実行し、失敗時は Crashlytics に記録する
        GlobalScope.launch {
            // The use case returns a Result. Only the failure branch is handled, and any success
            // value is discarded.
            updateTutorialCompletionEventStatusOnBackgroundIfNeedUseCase()
                .onFailure {
                    // Crashlytics is fetched inside the failure callback, so it is only looked up
                    // when a failure occurs.
                    val crashlytics = FirebaseCrashlytics.getInstance()
                    crashlytics.recordException(it)
                }
        }
    }
}
