/*
 * Injects a ContactDisplayModeDialogFragment from two sources. The activity-level
 * AppActivityComponent supplies its AndroidInjector and the set-mode use case. AppComponent
 * supplies airshipUtil, the action logger, and the display-mode and contacts-pages stores.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.main.ui.main.contact.ContactDisplayModeDialogFragment;

public final class ContactDisplayModeMembersInjector implements AndroidInjector {
    public final AppComponent component;
    public final AppActivityComponent subcomponentFactory;

    @Override
    public final void inject(Object o) {
        ContactDisplayModeDialogFragment instance = (ContactDisplayModeDialogFragment) o;
        // The child injector comes from the activity-level component, not from
        // AppComponent.createDispatchingActivityInjector.
        dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, this.subcomponentFactory.createActivityInjector());
        instance.airshipUtil = this.component.airshipUtilProvider.get();
        instance.actionLogger = AppComponent.createActionLogger(this.component);
        // The set-mode use case is created by the activity component on each inject rather than
        // taken from an app-level provider.
        instance.setContactDisplayModeUseCase = this.subcomponentFactory.createSetContactDisplayModeUseCase();
        instance.contactDisplayModeStore = this.component.contactDisplayModeStoreProvider.get();
        instance.contactsPagesStore = this.component.contactsPagesStoreProvider.get();
    }

    public ContactDisplayModeMembersInjector(AppComponent component, AppActivityComponent subcomponentFactory) {
        this.component = component;
        this.subcomponentFactory = subcomponentFactory;
    }

}
