/*
 * Keeps the app component and an ActivityInjectorComponent for a TaltaTiaFragmentInjectorFactory
 * subclass; both are stored exactly as passed.
 */
package app.injection3;

import myPage.injection.TaltaTiaFragmentInjectorFactory;

public final class MemoSubcomponentProviderD0 extends TaltaTiaFragmentInjectorFactory {
    public final AppComponent component;
    public final ActivityInjectorComponent activityComponent;

    public MemoSubcomponentProviderD0(AppComponent appComponent, ActivityInjectorComponent activityInjectorComponent) {
        this.component = appComponent;
        this.activityComponent = activityInjectorComponent;
    }
}
