/*
 * Passes a captured modifier, text and click handler to EightSelectDialogKt.SelectableItem each
 * time it is invoked with a Composer, updating the changed flags first.
 */
package dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LabeledButtonContent implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final Function0 onClick;
    public final int changed;

    /**
     * The constructor takes changed first, ahead of modifier, text and onClick, so callers must
     * not pass arguments in field order.
     */
    public LabeledButtonContent(int changed, Modifier modifier, String text, Function0 onClick) {
        this.modifier = modifier;
        this.text = text;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // Bit 0 is set on the stored flags before they are updated; for example, 8 | 1 gives 9.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        String text = this.text;
        Function0 onClick = this.onClick;
        // SelectableItem takes modifier, text and onClick first, then the composer and flags. Keep
        // this order if the signature changes.
        EightSelectDialogKt.SelectableItem(this.modifier, text, onClick, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
