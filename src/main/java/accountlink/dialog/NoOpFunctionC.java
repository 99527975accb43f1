/*
 * Does nothing when invoked and returns Unit as its result.
 */
package accountlink.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpFunctionC implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
