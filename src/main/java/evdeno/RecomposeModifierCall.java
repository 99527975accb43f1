/*
 * Replays BottomLabel with the captured modifier and changed mask when called with a Composer and
 * an Integer, and returns Unit.
 */
package evdeno;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeModifierCall implements Function2 {
    public final Modifier modifier;
    public final int changedFlags;

    public RecomposeModifierCall(Modifier modifier, int changedFlags) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // OR-ing 1 keeps the caller's other mask bits and sets bit 0, so a stored mask of 4
        // becomes 5 before updateChangedFlags normalizes it.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        EvdeNoItemKt.BottomLabel(this.modifier, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
