/*
 * Clears the network search result repository of the given use case each time it is called, and
 * returns Kotlin's Unit.
 */
package app.cache;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearCacheTask implements Callable {
    public final NetworkSearchUseCase cache;

    public ClearCacheTask(NetworkSearchUseCase clearCacheUseCase) {
        cache = clearCacheUseCase;
    }

    @Override
    public final Object call() {
        cache.networkSearchResultRepository.clear();
        return Unit.INSTANCE;
    }
}
