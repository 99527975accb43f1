/*
 * Adapts a Function0 so that invoking it runs the wrapped action and returns Unit, discarding
 * whatever the action returned.
 */
package dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeAction implements Function0 {
    // Selects the branch taken in invoke(); every branch runs the wrapped action.
    public final int variant;
    public final Function0 action;

    /**
     * Takes the action first and the variant second, the reverse of the field order.
     */
    public InvokeAction(Function0 action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
