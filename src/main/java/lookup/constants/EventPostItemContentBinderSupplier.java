/*
 * Function0 that returns the shared EventPostItemContentBinder.INSTANCE on each invoke.
 */
package lookup.constants;

import kotlin.jvm.functions.Function0;

public final class EventPostItemContentBinderSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return EventPostItemContentBinder.INSTANCE;
    }
}
