/*
 * Captures the list, enabled flag and changed mask from one ralriNexElementBody call, and replays
 * that call with the Composer given to invoke. It returns Unit.
 */
package ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.personDetail.ui.ralrinex.list.RalriNexViewComposable;

public final class RecomposeSummaryCall implements Function2 {
    public final List items;
    public final boolean isEnabled;
    public final int changedFlags;

    /**
     * The mask is the constructor's first argument, though the field order puts it last.
     */
    public RecomposeSummaryCall(int changedFlags, List items, boolean isEnabled) {
        this.items = items;
        this.isEnabled = isEnabled;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 forces ralriNexElementBody to run again. The Integer argument is unboxed and
        // dropped.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The list reference is passed as stored, and a captured mask of 2 reaches this call as
        // updateChangedFlags(3).
        RalriNexViewComposable.ralriNexElementBody(this.items, this.isEnabled, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
