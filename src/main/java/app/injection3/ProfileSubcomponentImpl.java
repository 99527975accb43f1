/*
 * Stores the app component, the ComponentProvider and the activity component given at construction
 * as final fields of a MyPageFragmentInjectorFactory subclass. It defines no methods of its own.
 */
package app.injection3;

import myPage.injection.MyPageFragmentInjectorFactory;

public final class ProfileSubcomponentImpl extends MyPageFragmentInjectorFactory {
    public final AppComponent component;
    public final ComponentProvider memberModule;
    public final AppActivityComponent pageModule;

    public ProfileSubcomponentImpl(AppComponent appComponent, ComponentProvider componentProvider, AppActivityComponent appActivityComponent) {
        this.component = appComponent;
        this.memberModule = componentProvider;
        this.pageModule = appActivityComponent;
    }
}
