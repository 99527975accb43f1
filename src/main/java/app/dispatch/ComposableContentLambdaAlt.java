/*
 * Compose function object that draws the job change intention update dialog screen again from four
 * captured values. They are the intent type, two one-argument listeners and a no-argument action,
 * plus the Composer given as the first argument.
 */
package app.dispatch;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import enums.IntentType;

public final class ComposableContentLambdaAlt implements Function2 {
    public final IntentType intentType;
    public final Function1 firstListener;
    public final Function1 secondListener;
    public final Function0 action;
    public final int changed;

    public ComposableContentLambdaAlt(IntentType intentType, Function1 firstListener, Function1 secondListener, Function0 action, int changed) {
        this.intentType = intentType;
        this.firstListener = firstListener;
        this.secondListener = secondListener;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The captured flags are ORed with 1 so their lowest bit is always set, for example 0
        // becomes 1, before updateChangedFlags adjusts them.
        JobChangeIntentionDialogKt.JobChangeIntentionUpdateDialogScreen(this.intentType, this.firstListener, this.secondListener, this.action, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
