/*
 * Wraps a scoped provider so that the first value it produces is cached and returned by every
 * later get. It uses double-checked locking on a volatile field, with a sentinel object marking
 * the uninitialized state.
 */
package app.di.provider;

import javax.inject.Provider;

public final class DoubleCheck<T> implements Provider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance;
    public volatile ScopedProvider<T> provider;

    public static <T> Provider<T> of(ScopedProvider<T> provider) {
        // A provider that is already wrapped comes back as is, so wrapping twice adds no second
        // layer.
        if ((Object) provider instanceof DoubleCheck) {
            return provider;
        }
        DoubleCheck<T> doubleCheck = new DoubleCheck<>();
        doubleCheck.instance = UNINITIALIZED;
        doubleCheck.provider = provider;
        return doubleCheck;
    }

    @Override
    public final T get() {
        Object result = this.instance;
        // The unlocked read lets calls after initialization skip the lock; the second read inside
        // the lock picks up a value another thread stored in the meantime.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.provider.get();
                    Object currentInstance = this.instance;
                    // If the wrapped get re-entered this get and stored a value, that value is
                    // kept only when it is the same object as the new result; any other result is
                    // reported as a circular dependency.
                    if (currentInstance == UNINITIALIZED || currentInstance == result) {
                        this.instance = result;
                        this.provider = null;
                    } else {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
                    }
                }
            }
        }
        return (T) result;
    }
}
