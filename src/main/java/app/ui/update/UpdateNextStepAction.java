/*
 * Advances the update navigation flow by one step, or sends NavigateToMain through the view model
 * once the Compose State says the last step is reached. The last-step check uses that State, while
 * the step change reads and writes the view model's MutableStateFlow.
 */
package app.ui.update;

import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import net.dorviria.component.main.ui.update.v10.V10UpdateNavigationViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class UpdateNextStepAction implements Function0 {
    public final State $uiState$delegate;
    public final V10UpdateNavigationViewModel $viewModel;

    public UpdateNextStepAction(V10UpdateNavigationViewModel v10UpdateNavigationViewModel, State state) {
        this.$viewModel = v10UpdateNavigationViewModel;
        this.$uiState$delegate = state;
    }

    // Leaves for the main screen on the last step, otherwise moves on to the next step.
    @Override
    public final Object invoke() {
        V10UpdateNavigationViewModel v10UpdateNavigationViewModel = this.$viewModel;
        if (((V10UpdateNavigationUiState) this.$uiState$delegate.getValue()).isLastStep) {
            UpdateNavigationAction action = UpdateNavigationAction.NavigateToMain;
            // The coroutine is launched on the view model's scope, so the send is cancelled if the
            // view model is cleared.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(v10UpdateNavigationViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SendNavigationAction(v10UpdateNavigationViewModel, action, null));
        } else {
            MutableStateFlow mutableState = v10UpdateNavigationViewModel.mutableState;
            // The flow's own value is checked again here, since it can differ from the State
            // snapshot read above.
            if (!((V10UpdateNavigationUiState) mutableState.getValue()).isLastStep) {
                V10UpdateNavigationUiState v10UpdateNavigationUiState = (V10UpdateNavigationUiState) mutableState.getValue();
                if (!v10UpdateNavigationUiState.isLastStep) {
                    List<UpdateItem> steps = v10UpdateNavigationUiState.steps;
                    // The next step follows the current one in steps: with steps [A, B, C] and
                    // current B, indexOf gives 1, so C becomes current.
                    v10UpdateNavigationUiState = v10UpdateNavigationUiState.withCurrentStep(steps.get(steps.indexOf(v10UpdateNavigationUiState.currentStep) + 1));
                }
                v10UpdateNavigationViewModel.mutableState.setValue(v10UpdateNavigationUiState);
            }
        }
        return Unit.INSTANCE;
    }
}
