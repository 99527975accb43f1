package app.label2;

import java.util.concurrent.Callable;

import kotlin.Unit;

import net.dorviria.domain.tag.TagId;

/**
 * Adds tagId to the owner's repository when executed; the result is always Unit.
 */
public final class RemoveTagTask implements Callable {
    public final TagLoader owner;
    public final TagId tagId;

    public RemoveTagTask(TagLoader tagLoader, TagId tagId) {
        this.owner = tagLoader;
        this.tagId = tagId;
    }

    @Override
    public final Object call() {
        this.owner.getRepository().add(this.tagId);
        return Unit.INSTANCE;
    }
}
