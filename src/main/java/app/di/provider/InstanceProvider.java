/*
 * Supplies one fixed instance, given at construction, and returns that same reference on every
 * get.
 */
package app.di.provider;

public final class InstanceProvider<T> implements ScopedProvider<T> {
    public final T instance;

    public InstanceProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public final T get() {
        return this.instance;
    }
}
