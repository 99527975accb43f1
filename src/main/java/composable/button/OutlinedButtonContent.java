/*
 * Restart callback for negativeL that holds the label, modifier, enabled flag, click handler and
 * changed flags from the first call. It passes them, with the invoking composer, back to
 * negativeL.
 */
package composable.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OutlinedButtonContent implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;

    public OutlinedButtonContent(String str, Modifier modifier, boolean z, Function0 function0, int i) {
        label = str;
        this.modifier = modifier;
        enabled = z;
        onClick = function0;
        changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null second argument throws NullPointerException; its value is not otherwise used.
        obj2.getClass();
        // The force bit is set (0 becomes 1) before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        boolean z = enabled;
        Function0 function0 = onClick;
        EightButtonsKt.negativeL(label, modifier, z, function0, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
