/*
 * Function2 used as a Compose restart lambda: it re-runs CardCountHeader with the captured
 * modifier, mask and change flags, using the Composer passed as the first argument and ignoring
 * the second.
 */
package ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableWrapper implements Function2 {
    public final Modifier modifier;
    public final int mask;
    public final int changed;

    public ComposableWrapper(Modifier modifier, int i, int i2) {
        this.modifier = modifier;
        this.mask = i;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier modifier = this.modifier;
        int i = this.mask;
        int i2 = this.changed;
        // The mask goes after the Composer, and the flags get their low bit set, e.g. 4 becomes 5,
        // before updateChangedFlags.
        CardCountHeaderKt.CardCountHeader(modifier, (Composer) obj, i, RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
        return Unit.INSTANCE;
    }
}
