/*
 * Restart callback for dialogDestroyButton that stores a modifier, label, click handler and
 * changed flags and replays them with the invoking composer.
 */
package composable.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconButtonContent implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changedFlags;

    /**
     * Here the flags come first, unlike the sibling callbacks, and they are stored as given.
     */
    public IconButtonContent(int i, Modifier modifier, String str, Function0 function0) {
        label = str;
        this.modifier = modifier;
        onClick = function0;
        changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        obj2.getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        Modifier modifier = this.modifier;
        Function0 function0 = onClick;
        // dialogDestroyButton takes the flags and composer before the modifier, label and handler,
        // so this order must match its signature.
        EightButtonsKt.dialogDestroyButton(updateChangedFlags, (Composer) obj, modifier, label, function0);
        return Unit.INSTANCE;
    }
}
