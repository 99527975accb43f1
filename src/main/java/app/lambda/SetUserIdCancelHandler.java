/*
 * Reacts to a Boolean. When it is false, it launches checkLoginMailAddressCoroutine for the held
 * SetUserIdViewModel in that view model's scope on the IO dispatcher. When it is true, it does
 * nothing. Either way it returns Unit.
 */
package app.lambda;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.dorviria.component.myPage.ui.settings.setUserId.CheckLoginMailAddressCoroutineKt;
import net.dorviria.component.myPage.ui.settings.setUserId.SetUserIdViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class SetUserIdCancelHandler implements Function1 {
    public final SetUserIdViewModel viewModel;

    public SetUserIdCancelHandler(SetUserIdViewModel setUserIdViewModel) {
        this.viewModel = setUserIdViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A true argument skips the launch entirely; an argument that is not a Boolean makes the
        // cast throw.
        if (!((Boolean) obj).booleanValue()) {
            SetUserIdViewModel setUserIdViewModel = this.viewModel;
            setUserIdViewModel.getClass();
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(setUserIdViewModel);
            kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // Because the coroutine runs in viewModelScope, it is cancelled when the view model is
            // cleared.
            kotlinx.coroutines.BuildersKt.launch(viewModelScope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> CheckLoginMailAddressCoroutineKt.checkLoginMailAddressCoroutine(setUserIdViewModel, continuation));
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
