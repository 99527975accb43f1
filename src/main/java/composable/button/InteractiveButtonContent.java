/*
 * Restart callback for eightRadioButton that keeps the modifier, enabled flag, interaction source,
 * click handler and changed flags from the first call. It re-issues that call with the composer
 * passed to invoke.
 */
package composable.button;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InteractiveButtonContent implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    /**
     * The same interaction source reference is handed over on every restart, so any interaction
     * state it holds carries across restarts.
     */
    public final MutableInteractionSource interactionSource;
    public final Function0 onClick;
    public final int changedFlags;

    public InteractiveButtonContent(Modifier modifier, boolean z, MutableInteractionSource mutableInteractionSource, Function0 function0, int i) {
        this.modifier = modifier;
        this.enabled = z;
        interactionSource = mutableInteractionSource;
        this.onClick = function0;
        changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        obj2.getClass();
        // The lowest bit is set to force the restart; for example, 8 becomes 9.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        MutableInteractionSource mutableInteractionSource = interactionSource;
        Function0 function0 = onClick;
        EightRadioButtons.eightRadioButton(modifier, enabled, mutableInteractionSource, function0, (Composer) obj, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
