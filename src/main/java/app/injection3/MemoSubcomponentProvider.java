/*
 * Keeps the app component and an ActivityInjectorComponent for a
 * DraggableTaltaTiaFragmentInjectorFactory subclass; both are stored as given.
 */
package app.injection3;

import myPage.injection.DraggableTaltaTiaFragmentInjectorFactory;

public final class MemoSubcomponentProvider extends DraggableTaltaTiaFragmentInjectorFactory {
    public final AppComponent component;
    public final ActivityInjectorComponent activityComponent;

    public MemoSubcomponentProvider(AppComponent appComponent, ActivityInjectorComponent activityInjectorComponent) {
        this.component = appComponent;
        this.activityComponent = activityInjectorComponent;
    }
}
