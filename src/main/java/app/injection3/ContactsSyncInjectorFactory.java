/*
 * Makes a new ContactsSyncDispatchInjector for each ContactsSyncFragment; kind 0 selects that
 * injector's fragment branch, matching the cast, which throws ClassCastException for any other
 * object.
 */
package app.injection3;

import dagger.android.AndroidInjector;

import net.dorviria.ui.settings.contactsSync.ContactsSyncFragment;

public final class ContactsSyncInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;

    public ContactsSyncInjectorFactory(AppComponent appComponent) {
        this.component = appComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        ContactsSyncFragment contactsSyncFragment = (ContactsSyncFragment) obj;
        return new ContactsSyncDispatchInjector(this.component, 0);
    }
}
