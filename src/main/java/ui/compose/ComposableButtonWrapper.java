/*
 * Function2 used as a Compose restart lambda: it re-runs ShowAllButton with the captured modifier,
 * click callback, enabled flag and change flags, using the Composer given as the first argument
 * and ignoring the second.
 */
package ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableButtonWrapper implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final int changed;

    public ComposableButtonWrapper(Modifier modifier, Function0 function0, boolean enabled, int i) {
        this.modifier = modifier;
        this.onClick = function0;
        this.enabled = enabled;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier modifier = this.modifier;
        Function0 function0 = this.onClick;
        boolean enabled = this.enabled;
        int i = this.changed;
        // The low bit is set before the flags go through updateChangedFlags, e.g. captured 0b110
        // becomes 0b111.
        ShowAllButtonKt.ShowAllButton(modifier, function0, enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
