/*
 * Fills one of two activities, depending on the id fixed at construction. Id 0 targets the
 * contacts sync initial check activity, and any other id targets the notification setting
 * activity. Both branches set the android injector from the app component first, then their own
 * fields.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import net.dorviria.component.myPage.ui.settings.NotificationSettingActivity;
import net.dorviria.ui.contactsSync.ContactsSyncInitialCheckActivity;

public final class SyncAndNotificationInjector implements AndroidInjector<Object> {

    @Override
    public void inject(Object instance) {
        // The id must match the instance's type; a mismatch throws ClassCastException at the cast.
        switch (this.id) {
            case 0: {
                ContactsSyncInitialCheckActivity target =
                        (ContactsSyncInitialCheckActivity) instance;
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(target,
                        component.createDispatchingActivityInjector());
                // The contacts sync check gets the preferences, account manager, feature, service
                // intent resolver and card update sync observer.
                target.sharedPreference = component.getSharedPreference();
                target.accountManager = component.accountManagerProvider.get();
                target.feature = AppComponent.provideFeature(component);
                target.serviceIntentResolver = component.serviceIntentResolverProvider.get();
                target.cardUpdateSyncObserver = component.cardUpdateSyncObserverProvider.get();
                break;
            }
            default: {
                NotificationSettingActivity target =
                        (NotificationSettingActivity) instance;
                DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(target,
                        component.createDispatchingActivityInjector());
                // The notification setting activity needs only the account manager and the
                // environment configuration.
                target.accountManager = component.accountManagerProvider.get();
                target.environmentConfiguration =
                        component.environmentConfigurationProvider.get();
                break;
            }
        }
    }

    /**
     * Set by whoever constructs the injector and fixed after that.
     */
    public final int id;

    public final AppComponent component;

    public SyncAndNotificationInjector(AppComponent component, int id) {
        this.id = id;
        this.component = component;
    }
}
