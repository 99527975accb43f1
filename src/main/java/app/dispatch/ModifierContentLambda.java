/*
 * Compose restart function for the job change intention radio group. It calls
 * JobChangeIntentionSelectRadioGroup again with the captured modifier, intent type and selection
 * listener, using the Composer passed as the first argument.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import enums.IntentType;

public final class ModifierContentLambda implements Function2 {
    public final Modifier modifier;
    public final IntentType intentType;
    public final Function1 listener;
    public final int changed;

    public ModifierContentLambda(Modifier modifier, IntentType intentType, Function1 listener, int changed) {
        this.modifier = modifier;
        this.intentType = intentType;
        this.listener = listener;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The captured changed flags get their lowest bit set before updateChangedFlags, for
        // example 2 is passed on as 3.
        JobChangeIntentionDialogKt.JobChangeIntentionSelectRadioGroup(this.modifier, this.intentType, this.listener, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
