/*
 * Restart callback for primaryM that keeps the label, modifier, enabled flag, click handler and
 * two int flag words. It calls primaryM again with them and the incoming composer.
 */
package composable.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabelledButtonContent implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;
    /**
     * A second int passed to primaryM as stored; unlike changedFlags it does not go through
     * updateChangedFlags.
     */
    public final int extraFlags;

    public LabelledButtonContent(String content, Modifier modifier, boolean enabled, Function0 onClick, int changedFlags, int extraFlags) {
        label = content;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        obj2.getClass();
        // Only changedFlags gets the lowest bit forced on; for example, 6 becomes 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        Modifier modifier = this.modifier;
        Function0 function0 = onClick;
        EightButtonsKt.primaryM(label, modifier, enabled, function0, (Composer) obj, updateChangedFlags, extraFlags);
        return Unit.INSTANCE;
    }
}
