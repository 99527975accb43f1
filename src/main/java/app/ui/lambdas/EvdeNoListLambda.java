/*
 * Restarts EvdeNoListScreenHolder: it holds the view model and flags of one call and repeats that
 * call when Compose invokes it with a Composer.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.personDetail.ui.evdeNo.EvdeNoListViewModel;

/**
 * When invoked, this calls EvdeNoListScreenHolder again with the same view model.
 */
public final class EvdeNoListLambda implements Function2 {
    public final EvdeNoListViewModel viewModel;
    public final int changedFlags;

    public EvdeNoListLambda(EvdeNoListViewModel viewModel, int changedFlags) {
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object integerObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) integerObj).intValue();
        // Bit 1 is ORed into the captured flags, so 0 becomes 1, before updateChangedFlags derives
        // the value passed on.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        EvdeNoListScreenKt.EvdeNoListScreenHolder(this.viewModel, composer, changedFlags);
        return Unit.INSTANCE;
    }

}
