/*
 * Collects the two inputs Hilt supplies for each view model, then builds an AppViewModelComponent
 * from them plus the app and retained components given at construction. Either setter may be
 * called again to replace its value, and build refuses to run until both are set.
 */
package app.injection3;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

/**
 * Builds Hilt's view model component, which creates the @HiltViewModel classes with the
 * SavedStateHandle of the screen that asks for them.
 */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
    public final AppComponent component;
    public final ComponentProvider retainedComponent;
    public SavedStateHandle savedStateHandle;
    public ViewModelLifecycle viewModelLifecycle;

    public ViewModelCBuilder(AppComponent component, ComponentProvider retainedComponent) {
        this.component = component;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public final ViewModelCBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        this.savedStateHandle = savedStateHandle;
        return this;
    }

    @Override
    public final ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = viewModelLifecycle;
        return this;
    }

    @Override
    public final ViewModelComponent build() {
        // Fails fast, naming the missing type, instead of building a component with a null handle.
        if (this.savedStateHandle == null) {
            throw new IllegalStateException(SavedStateHandle.class.getCanonicalName() + " must be set");
        }
        if (this.viewModelLifecycle == null) {
            throw new IllegalStateException(ViewModelLifecycle.class.getCanonicalName() + " must be set");
        }
        // A new component on each build; the builder keeps its fields, so a second build reuses
        // the same handle and lifecycle.
        return new AppViewModelComponent(this.component, this.retainedComponent, this.savedStateHandle, this.viewModelLifecycle);
    }
}
