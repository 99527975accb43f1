/*
 * Stores the modifier, person, Content state, select callback and changed mask from one Content
 * call, and replays that call through the Composer passed to invoke. The Integer argument is
 * touched only through getClass, so a null there throws NullPointerException before Content is
 * called.
 */
package ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.personDetail.ui.ralrinex.list.RalriNexListScreenKt;
import net.dorviria.component.personDetail.ui.ralrinex.list.RalriNexListViewState;
import seltavo.TargetPerson;

/**
 * Restart lambda for RalriNexListScreenKt.Content. The field named state holds the TargetPerson,
 * and item holds the Content state.
 */
public final class RecomposeItemListCall implements Function2 {
    public final Modifier modifier;
    public final TargetPerson state;
    public final RalriNexListViewState.RalriNexListState.Content item;
    /**
     * The Function1 is given to Content as it is. This class never invokes it.
     */
    public final Function1 onSelect;
    public final int changedFlags;

    public RecomposeItemListCall(Modifier modifier, TargetPerson targetPerson, RalriNexListViewState.RalriNexListState.Content content, Function1 onSelect, int changedFlags) {
        this.modifier = modifier;
        this.state = targetPerson;
        this.item = content;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the low bit is added, and the other bits of the stored mask reach
        // updateChangedFlags unchanged, so a mask of 2 becomes 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        RalriNexListViewState.RalriNexListState.Content item = this.item;
        Function1 onSelect = this.onSelect;
        // The order is modifier, person, Content state, callback, composer, mask.
        RalriNexListScreenKt.Content(this.modifier, this.state, item, onSelect, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
