/*
 * Injects a ContactsFragment's fields from two sources. The activity-level contactsModule supplies
 * the Android injector and the display-mode use case. App component providers supply the two
 * display-mode stores, the pages store, the Airship util and the intent resolver. The action
 * logger comes from a static factory on AppComponent.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.main.ui.main.contact.ContactsFragment;

public final class ContactsFragmentSubcomponent implements AndroidInjector {
  public final AppComponent appComponent;

  public final AppActivityComponent contactsModule;

  public ContactsFragmentSubcomponent(AppComponent appComponent,
      AppActivityComponent contactsModule) {
    this.appComponent = appComponent;
    this.contactsModule = contactsModule;
  }

  @Override
  public final void inject(Object arg0) {
    // The cast throws ClassCastException for any argument that is not a ContactsFragment, before
    // any field is set.
    ContactsFragment fragment = (ContactsFragment) arg0;
    // The dispatching injector comes from the activity-level contactsModule, not from
    // appComponent: MainActivity's map, which holds this fragment's pages.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, contactsModule.createMainActivityInjector());
    fragment.contactDisplayModeStore = appComponent.contactDisplayModeStoreProvider.get();
    fragment.contactsDisplayModeIndexStore = appComponent.contactsDisplayModeIndexStoreProvider.get();
    fragment.airshipUtil = appComponent.airshipUtilProvider.get();
    fragment.contactsPagesStore = appComponent.contactsPagesStoreProvider.get();
    fragment.setContactDisplayModeUseCase = contactsModule.createSetContactDisplayModeUseCase();
    fragment.actionLogger = AppComponent.createActionLogger(appComponent);
    fragment.activityIntentResolver = appComponent.activityIntentResolverProvider.get();
  }
}
