/*
 * Defers one call: invoking this no-argument function passes the captured intent type to the
 * captured one-argument callback and returns Unit.
 */
package app.dispatch;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import enums.IntentType;

public final class InvokeWithArgumentAction implements Function0 {
    public final Function1 callback;
    public final IntentType intentType;

    public InvokeWithArgumentAction(Function1 callback, IntentType intentType) {
        this.callback = callback;
        this.intentType = intentType;
    }

    @Override
    public final Object invoke() {
        // The callback's own return value is dropped; callers only ever see Unit.
        this.callback.invoke(this.intentType);
        return Unit.INSTANCE;
    }
}
