/*
 * Creates the injector for the contacts sync service by wrapping the stored app component in a new
 * LabelInjector on each call. The service instance is ignored.
 */
package app.injection3;

import app.binding.LabelInjector;
import dagger.android.AndroidInjector;
import net.dorviria.component.services.contactsSync.ContactsSyncService;

public final class ContactsSyncServiceInjectorFactory
        implements AndroidInjector.Factory<ContactsSyncService> {

    @Override
    public AndroidInjector create(ContactsSyncService instance) {
        return new LabelInjector(component);
    }

    public final AppComponent component;

    public ContactsSyncServiceInjectorFactory(AppComponent component) {
        this.component = component;
    }
}
