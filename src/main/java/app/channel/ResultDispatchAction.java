/*
 * Invoked as a three-argument function, it hands the stored value to its ChatMessageSource's
 * callback through ContinuationHelper.dispatch. The value is skipped entirely when it is the
 * AccountLinkNotAuthorizedCallbacks sentinel.
 */
package app.channel;

import contexts.ContextOwner;
import coroutines.ContinuationHelper;
import functional.ComposableContent3;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

final public class ResultDispatchAction implements ComposableContent3 {
    public final Object value;
    public final ChatMessageSource scope;
    public final ContextOwner job;

    public ResultDispatchAction(Object p1, ChatMessageSource p2, ContextOwner p3) {
        value = p1;
        scope = p2;
        this.job = p3;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Throwable exception;
        CoroutineContext context;
        exception = (Throwable) p1;
        context = (CoroutineContext) p3;
        // Only hand real values to the callback, never the sentinel marker
        if (value != AccountLinkNotAuthorizedCallbacks.sentinel) {
            ChatMessageSource scopeResult = scope;
            // Dispatch uses the context of the ContextOwner captured at construction, not the
            // context passed in as the third argument.
            CoroutineContext jobContext = job.getContext();
            ContinuationHelper.dispatch(scopeResult.callback, value, jobContext);
        }
        return Unit.INSTANCE;
    }
}
