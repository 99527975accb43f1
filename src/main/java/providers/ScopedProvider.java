package providers;

import javax.inject.Provider;

/**
 * A {@link Provider} of instances of {@code T}.
 *
 * @param <T> the type of object produced by the provider
 */
public interface ScopedProvider<T> extends Provider<T> {
}
