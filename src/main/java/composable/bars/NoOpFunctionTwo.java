/*
 * Each invoke returns Kotlin's Unit and changes no state at all.
 */
package composable.bars;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpFunctionTwo implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
