/*
 * Creates an ActivityMembersInjector3 over the app component, passing an id derived from the
 * switch id given at construction.
 */
package app.injection3;

import dagger.android.AndroidInjector;

public final class SwitchingActivityInjectorFactory implements AndroidInjector.Factory {
    public final int switchId;
    public final AppComponent component;

    public SwitchingActivityInjectorFactory(AppComponent appComponent, int switchId) {
        this.switchId = switchId;
        this.component = appComponent;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(Object obj) {
        switch (this.switchId) {
            case 0:
                return new ActivityMembersInjector3(this.component, 0);
            // Any id other than 0 maps to 1, so ids such as 1, 2 or -1 all build the same
            // injector.
            default:
                return new ActivityMembersInjector3(this.component, 1);
        }
    }
}
