/*
 * Does nothing when invoked except return Kotlin's Unit, on every call.
 */
package composable.bars;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpFunctionThree implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
