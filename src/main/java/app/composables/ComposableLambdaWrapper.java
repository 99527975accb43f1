/*
 * Adapts a stored composable lambda to a two-argument function. Calling it re-invokes
 * provideEditTextSelectionColors with that lambda, the given Composer and the stored flags.
 */
package app.composables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper implements Function2 {
    public final ComposableLambda content;
    public final int flags;

    public ComposableLambdaWrapper(ComposableLambda composableLambda, int i) {
        this.content = composableLambda;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The second argument must be a non-null Integer; it is unboxed and ignored. The stored
        // flags are ORed with 1 and passed through updateChangedFlags.
        TextSelectionProvidersKt.provideEditTextSelectionColors((Function2) this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
