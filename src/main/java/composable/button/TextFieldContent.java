/*
 * Restart callback for eightRadioButtonWithLabel that keeps the modifier, enabled flag, label,
 * text style, alpha value, click handler and two flag words. It re-issues the call with them and
 * the composer handed to invoke.
 */
package composable.button;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final String label;
    public final TextStyle textStyle;
    /**
     * A float stored as given and passed to eightRadioButtonWithLabel in the slot after the text
     * style.
     */
    public final float alpha;
    public final Function0 onClick;
    public final int changedFlags;
    /**
     * Passed through unchanged as the last argument; only changedFlags goes through
     * updateChangedFlags.
     */
    public final int extraFlags;

    public TextFieldContent(Modifier modifier, boolean z, String str, TextStyle textStyle, float f3, Function0 function0, int i, int i2) {
        this.modifier = modifier;
        enabled = z;
        label = str;
        this.textStyle = textStyle;
        alpha = f3;
        onClick = function0;
        changedFlags = i;
        extraFlags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        obj2.getClass();
        // Forcing the lowest bit marks the call as a restart; for example, stored 8 becomes 9.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        Function0 function0 = onClick;
        int i = extraFlags;
        EightRadioButtons.eightRadioButtonWithLabel(modifier, enabled, label, textStyle, alpha, function0, (Composer) obj, updateChangedFlags, i);
        return Unit.INSTANCE;
    }
}
