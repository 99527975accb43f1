/*
 * Replays RalriNexListScreenKt.Empty with the captured modifier, TargetPerson and click callback.
 * It passes the composer it receives and the stored changed mask with bit 0 set. The Integer
 * argument is only checked for null and is otherwise unused.
 */
package ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.personDetail.ui.ralrinex.list.RalriNexListScreenKt;
import seltavo.TargetPerson;

public final class RecomposeActionCall implements Function2 {
    public final Modifier modifier;
    /**
     * Despite its name, this field holds the TargetPerson passed as the constructor's second
     * argument.
     */
    public final TargetPerson state;
    public final Function0 onClick;
    public final int changedFlags;

    public RecomposeActionCall(Modifier modifier, TargetPerson targetPerson, Function0 onClick, int changedFlags) {
        this.modifier = modifier;
        this.state = targetPerson;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TargetPerson targetPerson = this.state;
        Function0 onClick = this.onClick;
        // The argument order is modifier, person, callback, composer, mask. The click callback is
        // handed over as it is and is not invoked here.
        RalriNexListScreenKt.Empty(this.modifier, targetPerson, onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
