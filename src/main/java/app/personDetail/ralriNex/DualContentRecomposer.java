/*
 * Restart callback for EditRalriNexScreen that stores the view state, event listener, context
 * holder, binder and changed flags from the first call. On each invoke it passes all four stored
 * arguments and the incoming composer back to the screen, so a recomposition sees the same
 * references captured at construction.
 */
package app.personDetail.ralriNex;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs EditRalriNexScreen with all four captured arguments when the composer invokes it.
 */
public final class DualContentRecomposer implements Function2 {
    public final EditRalriNexViewState firstContent;
    public final RalriNexEventListener secondContent;
    public final ContextHolder thirdContent;
    public final DelegatingBinder fourthContent;
    /**
     * Flags from the original call; only the lowest bit is altered before they are reused.
     */
    public final int changedFlags;

    public DualContentRecomposer(EditRalriNexViewState editRalriNexViewState, RalriNexEventListener ralriNexEventListener,
                                 ContextHolder contextHolder, DelegatingBinder delegatingBinder, int i) {
        firstContent = editRalriNexViewState;
        secondContent = ralriNexEventListener;
        thirdContent = contextHolder;
        fourthContent = delegatingBinder;
        changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Throws NullPointerException on a null second argument, whose value is not otherwise
        // read.
        obj2.getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ContextHolder contextHolder = thirdContent;
        DelegatingBinder delegatingBinder = fourthContent;
        // The argument order must match EditRalriNexScreen's signature, because the flags
        // describe arguments by position.
        EditRalriNexScreenKt.EditRalriNexScreen(firstContent, secondContent, contextHolder, delegatingBinder,
                (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
