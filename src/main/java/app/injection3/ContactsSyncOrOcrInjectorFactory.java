/*
 * One factory class serves two targets, chosen by the id given at construction. Id 0 builds an
 * injector for the contacts sync setting fragment, and any other id builds one for the OCR confirm
 * activity.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.onboarding.ui.OCRConfirmActivity;
import net.dorviria.ui.settings.contactsSync.ContactsSyncSettingFragment;

public final class ContactsSyncOrOcrInjectorFactory
        implements AndroidInjector.Factory<Object> {

    @Override
    public AndroidInjector create(Object instance) {
        // Each branch casts the instance, so passing the wrong target type throws
        // ClassCastException. The cast values are not otherwise used.
        switch (this.id) {
            case 0: {
                ContactsSyncSettingFragment fragment = (ContactsSyncSettingFragment) instance;
                return new ContactsSyncAndOcrConfirmInjector(component, 0);
            }
            default: {
                OCRConfirmActivity activity = (OCRConfirmActivity) instance;
                // Any id other than 0 lands here and passes selector 1.
                return new ContactsSyncAndOcrConfirmInjector(component, 1);
            }
        }
    }

    public final int id;

    public final AppComponent component;

    public ContactsSyncOrOcrInjectorFactory(AppComponent component, int id) {
        this.id = id;
        this.component = component;
    }
}
