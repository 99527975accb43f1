/*
 * When called, passes the stored list to setLabelIds on the repository from the owner's
 * getFenbeRaLabelRepository, then returns Unit.
 */
package app.label2;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class BulkTask implements Callable {
    public final LabelAttacher owner;
    public final List items;

    public BulkTask(LabelAttacher labelAttacher, List list) {
        this.owner = labelAttacher;
        this.items = list;
    }

    @Override
    public final Object call() {
        this.owner.getFenbeRaLabelRepository().setLabelIds(this.items);
        return Unit.INSTANCE;
    }
}
