package ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import evdeno.menu.dialog.UpdateOrderConfirmListenerImpl;
import net.dorviria.component.personDetail.ui.evdeNo.menu.SharedEvdeNoMenuScreenKt;
import net.dorviria.component.personDetail.ui.ralrinex.list.RalriNexListScreenKt;
import net.dorviria.component.personDetail.ui.ralrinex.list.RalriNexListViewModel;

/**
 * Recomposition callback shared by two composables; {@code kind} selects which one is invoked again
 * with the captured {@code target}.
 */
public final class RecomposeDispatcher implements Function2 {
    public final int changedFlags;
    public final Object target;
    public final int kind;

    /**
     * The arguments come in a different order from the fields: target, then flags, then kind.
     */
    public RecomposeDispatcher(Object target, int changedFlags, int kind) {
        this.kind = kind;
        this.target = target;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        // Kind 0 needs a RalriNexListViewModel as target, and every other kind needs an
        // UpdateOrderConfirmListenerImpl. A mismatch fails with ClassCastException when the scope
        // restarts, not when the object is built.
        switch (kind) {
            case 0:
                changed.intValue();
                // Both branches set bit 0 so the rerun does not skip.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                RalriNexListScreenKt.RalriNexListScreenHolder((RalriNexListViewModel) this.target, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                changed.getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SharedEvdeNoMenuScreenKt.SharedEvdeNoUpdateOrderSetAsMainConfirmDialog((UpdateOrderConfirmListenerImpl) this.target, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
