package app.personDetail.cards;

import java.util.concurrent.Callable;

import kotlin.Unit;
import net.dorviria.domain.card.CardId;
import observable.store.ValueSink;
import option.Option;
import option.OptionsKt;

public final class CardIdCallable implements Callable {
    public final CardId cardId;
    public final CardIdFetcher handler;

    public CardIdCallable(CardIdFetcher handler, CardId cardId) {
        this.handler = handler;
        this.cardId = cardId;
    }

    @Override
    public Object call() {
        ValueSink<Option<CardId>> repo = this.handler.repository;
        // A null card id becomes an empty Option, so the repository is updated even when no id is
        // set.
        Option<CardId> maybeId = OptionsKt.ofNullable(this.cardId);
        repo.emit(maybeId);
        return Unit.INSTANCE;
    }
}
