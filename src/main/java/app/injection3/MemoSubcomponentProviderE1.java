/*
 * Keeps the app component and an ActivityMembersInjector for a
 * CompanyConnectionSettingSelectorFragmentInjectorFactory subclass; the constructor stores both as
 * passed, unchecked.
 */
package app.injection3;

import myPage.injection.CompanyConnectionSettingSelectorFragmentInjectorFactory;

public final class MemoSubcomponentProviderE1 extends CompanyConnectionSettingSelectorFragmentInjectorFactory {
    public final AppComponent component;
    public final ActivityMembersInjector activityInjector;

    public MemoSubcomponentProviderE1(AppComponent appComponent, ActivityMembersInjector activityMembersInjector) {
        this.component = appComponent;
        this.activityInjector = activityMembersInjector;
    }
}
