/*
 * Replays ralriNex for one RalriNexItem with its modifier and select callback. Of the two captured
 * masks, only the first gets bit 0 and goes through updateChangedFlags. The second is forwarded
 * exactly as stored, after the composer and the first mask.
 */
package ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.personDetail.ui.ralrinex.list.RalriNexViewComposable;
import net.dorviria.component.personDetail.ui.ralrinex.list.RalriNexListViewState;

/**
 * Restart lambda for RalriNexViewComposable.ralriNex with the captured modifier, item and
 * select callback.
 */
public final class RecomposeListItemCall implements Function2 {
    public final Modifier modifier;
    /**
     * The whole item, not its id, is handed to ralriNex.
     */
    public final RalriNexListViewState.RalriNexItem item;
    public final Function1 onSelect;
    public final int changedFlags;
    /**
     * Second mask word, passed on with no normalization and no added bits.
     */
    public final int changedFlags2;

    public RecomposeListItemCall(Modifier modifier, RalriNexListViewState.RalriNexItem ralriNexItem, Function1 onSelect, int changedFlags, int changedFlags2) {
        this.modifier = modifier;
        this.item = ralriNexItem;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For a stored first mask of 0 and a second mask of 8, ralriNex receives
        // updateChangedFlags(1) and 8.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function1 onSelect = this.onSelect;
        int changedFlags2 = this.changedFlags2;
        RalriNexViewComposable.ralriNex(this.modifier, this.item, onSelect, composer, updateChangedFlags, changedFlags2);
        return Unit.INSTANCE;
    }
}
