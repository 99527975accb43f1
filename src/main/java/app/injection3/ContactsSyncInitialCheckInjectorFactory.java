/*
 * Turns each ContactsSyncInitialCheckActivity into a new SyncAndNotificationInjector of kind 0
 * over the app component; the cast in create throws ClassCastException for any other object before
 * an injector is built.
 */
package app.injection3;

import dagger.android.AndroidInjector;

import net.dorviria.ui.contactsSync.ContactsSyncInitialCheckActivity;

public final class ContactsSyncInitialCheckInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ContactsSyncInitialCheckInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ContactsSyncInitialCheckActivity contactsSyncInitialCheckActivity = (ContactsSyncInitialCheckActivity) obj;
        return new SyncAndNotificationInjector(this.component, 0);
    }
}
