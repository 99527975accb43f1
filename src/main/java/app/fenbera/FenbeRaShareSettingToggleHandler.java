/*
 * Boolean toggle callback that ignores the new value. It launches a coroutine in the binder's
 * scope to run the share setting update with the enabled flag captured at construction.
 */
package app.fenbera;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import net.dorviria.component.upload_card.ui.fenbeRa.FenbeRaShareSettingSwitcherBinder;
import net.dorviria.component.upload_card.ui.fenbeRa.ShareSettingUpdateContinuationKt;

public final class FenbeRaShareSettingToggleHandler implements Function1 {
    public final FenbeRaShareSettingSwitcherBinder viewModel;
    public final boolean enabled;

    public FenbeRaShareSettingToggleHandler(FenbeRaShareSettingSwitcherBinder viewModel, boolean enabled) {
        this.viewModel = viewModel;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p1) {
        ((Boolean) p1).booleanValue();
        FenbeRaShareSettingSwitcherBinder vm = this.viewModel;
        // Launches with an empty context and default start; invoke returns Unit without waiting
        // for the update to finish.
        kotlinx.coroutines.BuildersKt.launch(vm.getScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, ShareSettingUpdateContinuationKt.ShareSettingUpdateContinuation(vm, this.enabled));
        return Unit.INSTANCE;
    }
}
