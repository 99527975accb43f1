/*
 * Collects the saved-state holder that Hilt passes in, then produces the activity-retained
 * component as a ComponentProvider over the app component. The calls have an order:
 * savedStateHandleHolder must come before build, and build fails otherwise.
 */
package app.injection3;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builds the component that lives as long as an activity across configuration changes. Hilt's
 * ActivityRetainedComponentManager asks the app component for it (retainedComponentBuilder).
 */
public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponent component;
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(AppComponent component) {
        this.component = component;
    }

    @Override
    public final ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        this.savedStateHandleHolder = savedStateHandleHolder;
        return this;
    }

    @Override
    public final ActivityRetainedComponent build() {
        // The holder is only checked here and is not handed to the ComponentProvider, which is
        // built from the app component alone; a builder that skipped savedStateHandleHolder throws
        // instead of returning a component.
        if (this.savedStateHandleHolder == null) {
            throw new IllegalStateException(SavedStateHandleHolder.class.getCanonicalName() + " must be set");
        }
        return new ComponentProvider(this.component);
    }
}
