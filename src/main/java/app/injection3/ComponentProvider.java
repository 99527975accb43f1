/*
 * Supplies an activity-retained scope over the app component. It builds activity component holders
 * that receive this object, and it hands out one retained lifecycle per provider instance. The
 * lifecycle is created on the first request and then reused, because DoubleCheck wraps the
 * supplier that makes a new one on every call.
 */
package app.injection3;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.DoubleCheck;

import providers.ScopedProvider;

public final class ComponentProvider extends AbstractInjectorBase {

    public final AppComponent component;

    /**
     * Passed into every ComponentHolderC so that child holders can reach back to this retained
     * scope.
     */
    public final ComponentProvider self = this;

    /**
     * Creates a new RetainedLifecycleImpl on each get; any caching comes from the scoped wrapper
     * below.
     */
    public static final class NewInstanceSupplier<T> implements ScopedProvider<T> {
        @Override
        public final T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }

    public final Provider<ActivityRetainedLifecycle> sharedProvider =
            DoubleCheck.provider(new NewInstanceSupplier<ActivityRetainedLifecycle>());

    public ComponentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final ComponentHolderC activityComponentBuilder() {
        return new ComponentHolderC(component, self);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Returns the same RetainedLifecycleImpl on every call for a given ComponentProvider.
        return sharedProvider.get();
    }
}
