package app.ui.update

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import net.dorviria.component.main.ui.update.v10.V10UpdateNavigationViewModel

@Composable
fun V10UpdateNavigationScreenHolder(viewModel: V10UpdateNavigationViewModel, narrow: Boolean) {
    val state = viewModel.state.collectAsState()
    V10UpdateNavigationScreen(
        narrow,
        state.value.currentStep,
        state.value.steps,
        {
            // state.value is read when the click happens, so the action uses the latest step
            // and steps rather than those from composition time.
            UpdateNextStepAction(viewModel, state).invoke()
        },
    )
}
