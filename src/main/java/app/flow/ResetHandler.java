/*
 * Function1 that ignores its Throwable argument and calls release on its ActivityModule with the
 * target's current value. Unlike CleanupHandler, it writes no module field first.
 */
package app.flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetHandler implements Function1 {
    public final ActivityModule owner;
    public final ActivityModule.TalneNixNavigator target;

    public ResetHandler(ActivityModule owner, ActivityModule.TalneNixNavigator target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final Object invoke(Object cause) {
        Throwable it = (Throwable) cause;
        Object obj = this.target.value;
        this.owner.release(obj);
        return Unit.INSTANCE;
    }
}
