/*
 * Runs as a Callable that applies a stored contact sort order to the shared contacts repository of
 * the given use case, then returns Kotlin's Unit because the work yields no value.
 */
package app.account.link;

import java.util.concurrent.Callable;

import kotlin.Unit;

import app.contact.ContactSortOrder;

public final class AccountLinkCallable implements Callable {
    public final SortOrderUpdateUseCase holder;
    public final ContactSortOrder request;

    public AccountLinkCallable(SortOrderUpdateUseCase sortOrderUpdateUseCase, ContactSortOrder contactSortOrder) {
        this.holder = sortOrderUpdateUseCase;
        this.request = contactSortOrder;
    }

    @Override
    public final Object call() {
        this.holder.getSharedContactsRepository().setOrder(this.request);
        return Unit.INSTANCE;
    }
}
