/*
 * Restart callback for primaryL that stores the label, modifier, enabled flag, click handler,
 * changed flags and a second int. It replays all of them with the composer supplied to invoke.
 */
package composable.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelledIconButtonContent implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;
    /**
     * Handed to primaryL exactly as stored, without the bit forcing applied to changedFlags.
     */
    public final int extraFlags;

    public LabelledIconButtonContent(String str, Modifier modifier, boolean z, Function0 function0, int i, int i2) {
        label = str;
        this.modifier = modifier;
        enabled = z;
        onClick = function0;
        changedFlags = i;
        extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        obj2.getClass();
        // OR-ing 1 forces the restarted call to run; for example, stored 2 becomes 3.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        Modifier modifier = this.modifier;
        boolean z = enabled;
        Function0 function0 = onClick;
        EightButtonsKt.primaryL(label, modifier, z, function0, (Composer) obj, updateChangedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
