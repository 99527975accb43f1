/*
 * Keeps the RalriNexListViewState, callbacks object and changed mask from one RalriNexListScreen
 * call. It passes them back along with the Composer it is invoked with. The Integer argument is
 * unboxed and dropped.
 */
package ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.personDetail.ui.ralrinex.list.RalriNexListScreenKt;
import net.dorviria.component.personDetail.ui.ralrinex.list.RalriNexListViewState;

/**
 * Restart lambda for RalriNexListScreen with the captured view state and callbacks.
 */
public final class RecomposeRalriNexItemCall implements Function2 {
    /**
     * Named item, but it holds the whole view state passed as the constructor's first argument.
     */
    public final RalriNexListViewState item;
    public final RalriNexListCallbacks callback;
    public final int changedFlags;

    public RecomposeRalriNexItemCall(RalriNexListViewState viewState, RalriNexListCallbacks onClickCallbacks, int changedFlags) {
        this.item = viewState;
        this.callback = onClickCallbacks;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The mask is the only value changed before the call: bit 0 is set, then
        // updateChangedFlags normalizes it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RalriNexListScreenKt.RalriNexListScreen(this.item, this.callback, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
