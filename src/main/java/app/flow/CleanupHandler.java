/*
 * Three-argument callback that ignores its cause, unit and context arguments and hands the
 * target's value back to its ActivityModule. It first stores that value into the module field
 * managed by ownerUpdater, then passes the same value to release, and returns Unit.
 */
package app.flow;

import functional.ComposableContent3;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

public final class CleanupHandler implements ComposableContent3 {
    public final ActivityModule owner;
    public final ActivityModule.TalneNixNavigator target;

    public CleanupHandler(ActivityModule owner, ActivityModule.TalneNixNavigator target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final Object invoke(Object cause, Object unit, Object coroutineContext) {
        // These casts only check argument types. A wrong type throws ClassCastException, while
        // null passes through.
        Throwable exception = (Throwable) cause;
        Unit unit2 = (Unit) unit;
        CoroutineContext context = (CoroutineContext) coroutineContext;
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = ActivityModule.ownerUpdater;
        ActivityModule.TalneNixNavigator value = this.target;
        Object obj = value.value;
        ActivityModule activityModule = this.owner;
        atomicReferenceFieldUpdater.set(activityModule, obj);
        activityModule.release(value.value);
        return Unit.INSTANCE;
    }
}
