/*
 * Fetches from the repository of the use case on each call and returns the fetched value itself,
 * not Unit.
 */
package app.lookup;

import java.util.concurrent.Callable;

public final class LookupTask implements Callable {
    public final LookupUseCase holder;

    public LookupTask(LookupUseCase useCaseHolder) {
        this.holder = useCaseHolder;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        return this.holder.repository.fetch();
    }
}
