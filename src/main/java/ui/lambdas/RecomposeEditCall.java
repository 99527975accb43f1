/*
 * Replays ralriNexHeader with the captured modifier, label and click callback, plus the changed
 * mask with bit 0 set, on the Composer passed to invoke. The cast of that first argument throws
 * ClassCastException if it is not a Composer.
 */
package ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.personDetail.ui.ralrinex.list.RalriNexViewComposable;

public final class RecomposeEditCall implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final Function0 onClick;
    public final int changedFlags;

    /**
     * The mask is the first constructor argument although it is the last field. Passing the
     * arguments in field order does not compile, because a Modifier cannot fill the int parameter.
     */
    public RecomposeEditCall(int changedFlags, Modifier modifier, String label, Function0 onClick) {
        this.modifier = modifier;
        this.label = label;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        String label = this.label;
        Function0 buttonClick = this.onClick;
        // ralriNexHeader takes the flags and the composer before the modifier, label and click
        // callback. Keep that order if either signature changes.
        RalriNexViewComposable.ralriNexHeader(updateChangedFlags, composer, this.modifier, label, buttonClick);
        return Unit.INSTANCE;
    }
}
