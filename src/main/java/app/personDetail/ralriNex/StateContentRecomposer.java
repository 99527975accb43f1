/*
 * Restart callback for RalriNexUpdateConfirmDialog that replays the stored holder and changed
 * flags with whatever composer invokes it.
 */
package app.personDetail.ralriNex;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs RalriNexUpdateConfirmDialog with the captured holder when the composer invokes it.
 */
public final class StateContentRecomposer implements Function2 {
    public final ContextHolder state;
    public final int changedFlags;

    public StateContentRecomposer(ContextHolder holder, int i) {
        state = holder;
        changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        obj2.getClass();
        // OR-ing 1 sets the force bit (stored flags 4 become 5) before updateChangedFlags adapts
        // them for the restarted call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        RalriNexDialogsKt.RalriNexUpdateConfirmDialog(state, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
