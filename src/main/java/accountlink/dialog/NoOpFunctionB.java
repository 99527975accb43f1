/*
 * A no-argument function whose only effect is returning Unit.
 */
package accountlink.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpFunctionB implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
