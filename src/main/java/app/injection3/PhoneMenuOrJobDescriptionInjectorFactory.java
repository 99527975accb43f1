/*
 * Dagger Android factory with two constructors that fix which injector create returns: the
 * SharedFriendCardDetailComponent constructor sets variant 0, the ActivityModule one sets variant
 * 1. Create casts the stored dependency back according to the variant and passes the variant on to
 * PhoneMenuOrJobDescriptionInjector.
 */
package app.injection3;

import dagger.android.AndroidInjector;

public final class PhoneMenuOrJobDescriptionInjectorFactory implements AndroidInjector.Factory {
    // 0 creates the phone menu injector, anything else the job description dialog injector.
    public final int variant;
    public final AppComponent component;
    /**
     * Holds either a SharedFriendCardDetailComponent or an ActivityModule; the variant says which,
     * so the two fields must be set together or the cast in create fails.
     */
    public final Object dependency;

    public PhoneMenuOrJobDescriptionInjectorFactory(AppComponent appComponent, ParentSubcomponent parentSubcomponent, ActivityModule activityModule) {
        this.variant = 1;
        this.component = appComponent;
        this.dependency = activityModule;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        switch (this.variant) {
            case 0:
                return new PhoneMenuOrJobDescriptionInjector(this.component, (SharedFriendCardDetailComponent) this.dependency, 0);
            default:
                return new PhoneMenuOrJobDescriptionInjector(this.component, (ActivityModule) this.dependency, 1);
        }
    }

    public PhoneMenuOrJobDescriptionInjectorFactory(AppComponent appComponent, SharedFriendCardDetailComponent sharedFriendCardDetailComponent) {
        this.variant = 0;
        this.component = appComponent;
        this.dependency = sharedFriendCardDetailComponent;
    }
}
