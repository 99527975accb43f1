/*
 * Restarts EvdeNoListScreen: the object holds the view state, listener and flags of one call and
 * repeats the call with them each time it is invoked with a Composer.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.personDetail.ui.evdeNo.EvdeNoListListenerImpl;
import net.dorviria.component.personDetail.ui.evdeNo.EvdeNoListViewState;

/**
 * When invoked, this calls EvdeNoListScreen again with the captured state and listener.
 */
public final class EvdeNoScreenLambda implements Function2 {
    public final EvdeNoListViewState state;
    public final EvdeNoListListenerImpl actions;
    public final int changedFlags;

    public EvdeNoScreenLambda(EvdeNoListViewState state, EvdeNoListListenerImpl actions, int changedFlags) {
        this.state = state;
        this.actions = actions;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object integerObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) integerObj).intValue();
        // Only the captured flags are used: the lowest bit is set, e.g. 2 becomes 3, then
        // updateChangedFlags adjusts the result.
        int newChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        EvdeNoListScreenKt.EvdeNoListScreen(this.state, this.actions, composer, newChangedFlags);
        return Unit.INSTANCE;
    }
}
