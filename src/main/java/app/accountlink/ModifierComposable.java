/*
 * Re-invokes BlinkingCursor with a captured modifier when called with a Composer. The integer
 * argument is unboxed and discarded, and the stored flags, with their lowest bit set, go through
 * updateChangedFlags instead.
 */
package app.accountlink;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierComposable implements Function2 {
    public final Modifier $modifier;
    public final int $$changed;

    public ModifierComposable(Modifier modifier, int i) {
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        PinInputFieldKt.BlinkingCursor(this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
