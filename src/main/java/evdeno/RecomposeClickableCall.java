/*
 * Holds the text, selection flag, click callback and changed mask from one CardImageAndMenu call,
 * and replays that call when invoked with a Composer and an Integer. The Integer is unboxed and
 * then ignored.
 */
package evdeno;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RecomposeClickableCall implements Function2 {
    public final String text;
    public final boolean isSelected;
    public final Function0 onClick;
    public final int changedFlags;

    public RecomposeClickableCall(String text, boolean isSelected, Function0 onClick, int changedFlags) {
        this.text = text;
        this.isSelected = isSelected;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing 1 sets bit 0, which forces the replayed call to run, and keeps the other captured
        // bits before updateChangedFlags normalizes them.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        EvdeNoItemKt.CardImageAndMenu(this.text, this.isSelected, this.onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
