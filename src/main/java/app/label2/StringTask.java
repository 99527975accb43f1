package app.label2;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the owner's repository search for text; the result is dropped and Unit returned.
 */
public final class StringTask implements Callable {
    public final TextSearchUseCase owner;
    public final String text;

    public StringTask(TextSearchUseCase textSearchUseCase, String text) {
        this.owner = textSearchUseCase;
        this.text = text;
    }

    @Override
    public final Object call() {
        this.owner.repository.search(this.text);
        return Unit.INSTANCE;
    }
}
