/*
 * Hosts a Compose step-by-step update walkthrough whose state and events live in a shared view
 * model. The window aspect ratio decides the narrow flag passed to the screen. The back button
 * moves between steps by rewriting the view model's state directly. On the last step it emits
 * Finish instead. Every event collected from the view model ends in finishAffinity, and
 * NavigateToMain first starts the main login intent.
 */
package net.dorviria.component.main.ui.update.v10

import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.window.layout.WindowMetricsCalculator
import app.ui.update.UpdateNavigationAction
import app.ui.update.V10UpdateNavigationScreenHolder
import compose.EightTheme
import dagger.android.support.DaggerAppCompatActivity
import intents.FeatureProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import net.dorviria.domain.main.MainTab

class V10UpdateNavigationActivity : DaggerAppCompatActivity() {

    @Inject
    lateinit var activityResolver: FeatureProvider

    internal val viewModel: V10UpdateNavigationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The ratio is height over width of the current window bounds. Example: 1200x1600 gives
        // 1.33, which is at most 1.78, so the flag is true; 1080x2400 gives 2.22, so it is false.
        // Landscape windows always come out true.
        val isMidItemVisible = WindowMetricsCalculator.getOrCreate()
            .computeCurrentWindowMetrics(this)
            .let { it.bounds.height().toFloat() / it.bounds.width() <= (16f / 9f) }

        // 戻るボタン押下時の挙動
        onBackPressedDispatcher.addCallback(this, true) {
            // On the last step, back emits Finish instead of changing the state. On the first step
            // it closes the screen; on other steps it moves to the previous entry in steps.
            val newState = viewModel.mutableState.value.let {
                if (it.isLastStep) {
                    // emit suspends, so it runs in a coroutine. The Finish it sends reaches the
                    // collector below, which calls finishAffinity.
                    viewModel.viewModelScope.launch { viewModel.eventChannel.emit(UpdateNavigationAction.Finish) }
                    return@addCallback
                } else if (it.isFirstStep) {
                    finish()
                    return@addCallback
                } else if (!it.isLastStep) {
                    // Example: with the current step at index 2, the state is copied with the
                    // entry at index 1 as the current step.
                    val currentItemIndex = it.steps.indexOf(it.currentStep)
                    it.copy(currentStep = it.steps[currentItemIndex - 1])
                } else it
            }
            // Replaces the value exposed through the view model's read-only state flow.
            viewModel.mutableState.value = newState
        }

        setContent {
            EightTheme {
                V10UpdateNavigationScreenHolder(
                    viewModel = viewModel,
                    narrow = isMidItemVisible,
                )
            }
        }
        // Lets the content draw behind the system bars (edge to edge).
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Collection in lifecycleScope stops when the activity is destroyed.
        viewModel.events.onEach { action ->
            when (action) {
                UpdateNavigationAction.NavigateToMain -> navigateToMain()
                UpdateNavigationAction.Finish -> Unit
            }
            // Runs for every action after the when. For NavigateToMain the new activity is already
            // started, and this one and the activities below it in the task with the same affinity
            // are closed.
            finishAffinity()
        }.launchIn(lifecycleScope)
    }

    private fun navigateToMain() {
        startActivity(
            activityResolver.mailFeature.newLoginIntent(MainTab.CytaTia()),
        )
    }
}
