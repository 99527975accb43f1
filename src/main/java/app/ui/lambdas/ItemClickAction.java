/*
 * Binds a one-argument click callback to one item, so each call of invoke passes that same item to
 * onClick and returns Unit.
 */
package app.ui.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import net.dorviria.component.personDetail.ui.evdeNo.EvdeNoListViewState.EvdeNoItem;

public final class ItemClickAction implements Function0 {
    public final  Function1 onClick;
    public final EvdeNoItem item;
    public ItemClickAction(Function1 onClick, EvdeNoItem item) {
        this.onClick = onClick;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        this.onClick.invoke(this.item);
        return Unit.INSTANCE;
    }
}
