/*
 * Each call passes the key fixed at construction to the search query repository of the recent
 * search use case, then returns Unit.
 */
package app.cache;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class RemoveCacheEntryTask implements Callable {
    public final RecentSearchUseCase cache;
    public final String key;

    public RemoveCacheEntryTask(RecentSearchUseCase removeRecentSearchQueryUseCase, String queryKey) {
        cache = removeRecentSearchQueryUseCase;
        key = queryKey;
    }

    @Override
    public final Object call() {
        cache.searchQueryRepository.accept(key);
        return Unit.INSTANCE;
    }
}
