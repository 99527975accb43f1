/*
 * Captures the expanded flag, the UpdateItem, the item list and the dismiss callback of a
 * V10UpdateNavigationScreen call so Compose can re-run that call for this scope.
 */
package app.ui.update;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class UpdateItemListContent implements Function2 {
    public final int $changed;
    public final boolean $expanded;
    public final UpdateItem $item;
    public final List $items;
    public final Function0 $onDismiss;

    /**
     * Only the constructor sets these fields, so every later invoke replays the same values.
     */
    public UpdateItemListContent(boolean z, UpdateItem updateItem, List list, Function0 function0, int i) {
        this.$expanded = z;
        this.$item = updateItem;
        this.$items = list;
        this.$onDismiss = function0;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Flags are derived from the stored $changed with bit 0 forced on, and the Integer passed
        // to invoke plays no part.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
        V10UpdateNavigationScreenKt.V10UpdateNavigationScreen(this.$expanded, this.$item, this.$items, this.$onDismiss, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
