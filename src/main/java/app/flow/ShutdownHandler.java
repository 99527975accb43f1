/*
 * Three-argument callback that ignores its cause, unit and context arguments apart from casting
 * them. It calls shutdown on the owning CompanyIdSerializer and returns Unit.
 */
package app.flow;

import functional.ComposableContent3;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class ShutdownHandler implements ComposableContent3 {
    public final CompanyIdSerializer owner;

    public ShutdownHandler(CompanyIdSerializer owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object cause, Object unit, Object coroutineContext) {
        Throwable exception = (Throwable) cause;
        Unit unit2 = (Unit) unit;
        CoroutineContext context = (CoroutineContext) coroutineContext;
        this.owner.shutdown();
        return Unit.INSTANCE;
    }
}
