package app.injection3;

import defaults.DefaultSharedDependency;
import providers.ScopedProvider;
import providers.ScopedProviders;
import shared.SharedDependency;

public final class ComponentProvider extends AbstractInjectorBase {

    public final AppComponent component;

    public final ComponentProvider self = this;

    /**
     * Creates a new DefaultSharedDependency on each get; any caching comes from the scoped wrapper
     * below.
     */
    public static final class NewInstanceSupplier<T> implements ScopedProvider<T> {
        @Override
        public final T get() {
            return (T) new DefaultSharedDependency();
        }
    }

    public final ScopedProvider<SharedDependency> sharedProvider =
            ScopedProviders.asScoped(new NewInstanceSupplier<SharedDependency>());

    public ComponentProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final ComponentHolderC newSubcomponent() {
        // Each subcomponent receives this provider, so they share its shared dependency source.
        return new ComponentHolderC(component, self);
    }

    @Override
    public final SharedDependency getSharedDependency() {
        return sharedProvider.get();
    }
}
