package app.label2;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Hands the text to the owner's repository callback; Unit is returned.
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
        this.owner.repository.onTextInput(this.text);
        return Unit.INSTANCE;
    }
}
