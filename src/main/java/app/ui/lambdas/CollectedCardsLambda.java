/*
 * Restarts the EvdeNoList composable: the object keeps the modifier, cards, callback and flags of
 * one call, and when Compose invokes it with a Composer it repeats that call with the same
 * arguments.
 */
package app.ui.lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import net.dorviria.component.personDetail.ui.evdeNo.EvdeNoListKt;

/**
 * When invoked, this calls EvdeNoList again with the captured modifier, cards and onSelect
 * callback.
 */
public final class CollectedCardsLambda implements Function2 {
    public final int changedFlags;
    public final Modifier modifier;
    /**
     * Stored as Object although the constructor takes a List; invoke casts it back to List for the
     * call.
     */
    public final Object cards;
    public final Function1 onSelect;

    public CollectedCardsLambda(int changedFlags, Modifier modifier, List cards, Function1 onSelect) {
        this.cards = cards;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composerObj = (Composer) composerValue;
        ((Integer) changedValue).intValue();
        // ORing in 1 sets the lowest flag bit before updateChangedFlags adjusts the value, so
        // captured flags of 6 go in as 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        EvdeNoListKt.EvdeNoList(updatedFlags, composerObj, this.modifier, (List) this.cards, this.onSelect);
        return Unit.INSTANCE;
    }
}
