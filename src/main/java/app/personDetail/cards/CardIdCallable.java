package app.personDetail.cards;

import java.util.concurrent.Callable;

import kotlin.Unit;
import net.dorviria.domain.card.CardId;
import option.Options;

public final class CardIdCallable implements Callable {
    public final CardId cardId;
    public final CardIdFetcher handler;

    public CardIdCallable(CardIdFetcher handler, CardId cardId) {
        this.handler = handler;
        this.cardId = cardId;
    }

    @Override
    public Object call() {
        CardIdRepository repo = this.handler.repository;
        // A null card id becomes an empty Options, so the repository is updated even when no id is
        // set.
        Options<CardId> maybeId = Options.ofNullable(this.cardId);
        repo.update(maybeId);
        return Unit.INSTANCE;
    }
}
