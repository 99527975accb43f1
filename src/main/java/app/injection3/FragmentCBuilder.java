package app.injection3;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds Hilt's fragment component for an @AndroidEntryPoint fragment of an activity. The
 * fragments' injections are written out in the component as they come into the build.
 */
public final class FragmentCBuilder implements FragmentComponentBuilder {
    public final AppComponent component;
    public final ComponentProvider retainedComponent;
    public final AppActivityComponent activityComponent;
    public Fragment fragment;

    public FragmentCBuilder(AppComponent component, ComponentProvider retainedComponent, AppActivityComponent activityComponent) {
        this.component = component;
        this.retainedComponent = retainedComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final FragmentCBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    @Override
    public final FragmentComponent build() {
        if (this.fragment == null) {
            throw new IllegalStateException(Fragment.class.getCanonicalName() + " must be set");
        }
        return new ScanFragmentSubcomponent(this.component, this.activityComponent);
    }
}
