/*
 * Restart callback for flatM that stores the label, modifier, enabled state, click handler and
 * changed flags from the original call. It repeats that call with the composer given to invoke.
 */
package composable.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FilledButtonContent implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;

    public FilledButtonContent(String content, Modifier modifier, boolean enabled, Function0 onClick, int changedFlags) {
        label = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        obj2.getClass();
        // Setting the lowest bit forces the restart, so stored flags 0 turn into 1 before
        // updateChangedFlags. The other captured bits carry over as its input.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        boolean z = enabled;
        Function0 function0 = onClick;
        EightButtonsKt.flatM(label, modifier, z, function0, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
