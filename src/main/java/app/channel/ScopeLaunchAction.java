/*
 * Each call builds a fresh ResultDispatchAction. The first argument is cast to the ContextOwner
 * and the third becomes the value sent to this source's callback.
 */
package app.channel;

import contexts.ContextOwner;
import functional.ComposableContent3;

final public class ScopeLaunchAction implements ComposableContent3 {
    public final ChatMessageSource scope;

    public ScopeLaunchAction(ChatMessageSource messageSource) {
        this.scope = messageSource;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ContextOwner owner;
        owner = (ContextOwner) p1;
        return new ResultDispatchAction(p3, this.scope, owner);
    }
}
