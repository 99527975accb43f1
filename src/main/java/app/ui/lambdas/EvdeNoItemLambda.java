/*
 * Restarts StatefulEvdeNoItem: the object holds the item, click callback and flags of one call,
 * and each invoke with a Composer repeats that call for the same item.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.personDetail.ui.evdeNo.EvdeNoListKt;
import net.dorviria.component.personDetail.ui.evdeNo.EvdeNoListViewState.EvdeNoItem;

/**
 * When invoked, this calls StatefulEvdeNoItem again with the captured item and click
 * callback.
 */
public final class EvdeNoItemLambda implements Function2 {
    public final  EvdeNoItem item;
    public final  Function1 onClick;
    public final int changedFlags;

    public EvdeNoItemLambda(EvdeNoItem item, Function1 onClick, int changedFlags) {
        this.item = item;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object integerObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) integerObj).intValue();
        // The captured flags, not the Integer argument, feed the new value; the lowest bit is set
        // first, so 4 becomes 5 before updateChangedFlags.
        int newChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        EvdeNoListKt.StatefulEvdeNoItem(this.item, this.onClick, composer, newChangedFlags);
        return Unit.INSTANCE;
    }
}
