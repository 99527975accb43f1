/*
 * Returns Unit for every variant, so the stored variant has no effect on the result.
 */
package resign;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchUnitFunction implements Function0 {
    public final int variant;

    public SwitchUnitFunction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
