package app.injection3;

import dagger.android.AndroidInjector;

public final class PhoneMenuFragmentInjectorFactory2 implements AndroidInjector.Factory {
    public final AppComponent component;
    public final PersonDetailComponent parentComponent;

    public PhoneMenuFragmentInjectorFactory2(AppComponent component, PersonDetailComponent parentComponent) {
        this.component = component;
        this.parentComponent = parentComponent;
    }

    /**
     * Ignores the instance; each call builds a new injector from the app and person-detail
     * components (the person-detail scope is FriendCardDetailInjector2).
     */
    @Override
    public final AndroidInjector create(Object obj) {
        return new PhoneMenuFragmentMembersInjector(this.component, (FriendCardDetailInjector2) this.parentComponent);
    }
}
