/*
 * Turns a one-argument callback into a no-argument action by binding a stored int. The int is
 * boxed and passed each time the action runs, and Unit is returned.
 */
package dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntegerCallbackAction implements Function0 {
    public final Function1 callback;
    public final int value;

    public IntegerCallbackAction(Function1 callback, int value) {
        this.callback = callback;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Integer boxedValue = this.value;
        this.callback.invoke(boxedValue);
        return Unit.INSTANCE;
    }
}
