package app.injection3;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the activity component from the app component, the retained component and the activity.
 */
public final class ComponentHolderC implements ActivityComponentBuilder {
    public final AppComponent component;
    public final ComponentProvider helper;
    public Activity activity;

    public ComponentHolderC(AppComponent appComponent, ComponentProvider componentProvider) {
        this.component = appComponent;
        this.helper = componentProvider;
    }

    @Override
    public final ComponentHolderC activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * The activity must be set first; Hilt's ActivityComponentManager always does.
     */
    @Override
    public final ActivityComponent build() {
        if (this.activity == null) {
            throw new IllegalStateException(Activity.class.getCanonicalName() + " must be set");
        }
        return new AppActivityComponent(this.component, this.helper, this.activity);
    }
}
