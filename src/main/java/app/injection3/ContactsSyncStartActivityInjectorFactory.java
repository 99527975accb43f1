/*
 * Casts the argument to ContactsSyncStartActivity, failing with ClassCastException otherwise, and
 * returns a new ContactsSyncActivityInjector built from the app component alone.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import app.injection2.ContactsSyncActivityInjector;
import net.dorviria.ui.contactsSync.ContactsSyncStartActivity;

public final class ContactsSyncStartActivityInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent appComponent;

    public ContactsSyncStartActivityInjectorFactory(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final AndroidInjector create(Object o) {
        ContactsSyncStartActivity contactsSyncStartActivity = (ContactsSyncStartActivity) o;
        return new ContactsSyncActivityInjector(appComponent);
    }
}
