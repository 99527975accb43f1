/*
 * Invoked as a three-argument function, it forwards the value captured at construction to the
 * captured callback through ContinuationHelper.dispatch, in the coroutine context passed as the
 * third argument.
 */
package app.channel;

import coroutines.ContinuationHelper;
import functional.ComposableContent3;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

final public class ErrorHandlerAction implements ComposableContent3 {
    public final Function1 handler;
    public final Object value;

    public ErrorHandlerAction(Object p1, Function1 p2) {
        this.handler = p2;
        this.value = p1;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Throwable exception;
        CoroutineContext context;
        exception = (Throwable) p1;
        context = (CoroutineContext) p3;
        // The second argument plays no part. Dispatch runs in the caller's context.
        ContinuationHelper.dispatch(this.handler, this.value, context);
        return Unit.INSTANCE;
    }

}
