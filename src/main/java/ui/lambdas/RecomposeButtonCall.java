/*
 * Replays editButton with the captured modifier and click callback when invoked with a Composer
 * and an Integer, and returns Unit.
 */
package ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.personDetail.ui.ralrinex.list.RalriNexViewComposable;

public final class RecomposeButtonCall implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    /**
     * Changed mask from the original call. invoke sets bit 0 on a copy before updateChangedFlags,
     * so the field keeps its captured value.
     */
    public final int changedFlags;

    public RecomposeButtonCall(Modifier modifier, Function0 onClick, int changedFlags) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // The callback is forwarded here, not called.
        RalriNexViewComposable.editButton(this.modifier, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
