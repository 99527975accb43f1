/*
 * Replays RalriNexListScreenKt.Loading with the captured modifier and TargetPerson and the
 * composer passed to invoke. The Integer argument only needs to be non-null.
 */
package ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.personDetail.ui.ralrinex.list.RalriNexListScreenKt;
import seltavo.TargetPerson;

public final class RecomposeFooterCall implements Function2 {
    public final Modifier modifier;
    /**
     * Holds the TargetPerson from the constructor's second argument, not a view state.
     */
    public final TargetPerson state;
    public final int changedFlags;

    public RecomposeFooterCall(Modifier modifier, TargetPerson targetPerson, int changedFlags) {
        this.modifier = modifier;
        this.state = targetPerson;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // With a stored mask of 0, the value handed to updateChangedFlags is 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RalriNexListScreenKt.Loading(this.modifier, this.state, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
