/*
 * Each invoke just returns Kotlin's Unit and has no other effect.
 */
package composable.bars;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpFunction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
