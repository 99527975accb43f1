/*
 * A single injector class serves two targets, chosen by the kind fixed at construction. inject
 * casts its argument to the target for that kind and calls the matching private overload. That
 * overload first sets the Dagger Android injector on the target from the app component's
 * dispatching injector, then fills the target's own fields from the app component.
 */
package app.injection3;

import net.dorviria.component.upload_card.ui.friend_select.NoticeFriendsSelectActivity;
import net.dorviria.ui.settings.contactsSync.ContactsSyncFragment;

import dagger.android.AndroidInjector;

public final class ContactsSyncDispatchInjector implements AndroidInjector<Object> {
    // 0 injects a ContactsSyncFragment, any other value a NoticeFriendsSelectActivity
    public final int kind;
    public final AppComponent component;

    public ContactsSyncDispatchInjector(AppComponent appComponent, int i) {
        this.kind = i;
        this.component = appComponent;
    }

    /**
     * Java picks the private overload from the cast's static type; without the cast, the call
     * would resolve to this method again. A target of the wrong type throws ClassCastException
     * before any field is set.
     */
    @Override
    public final void inject(Object obj) {
        switch (this.kind) {
            case 0:
                inject((ContactsSyncFragment) obj);
                return;
            default:
                inject((NoticeFriendsSelectActivity) obj);
                return;
        }
    }

    private void inject(ContactsSyncFragment contactsSyncFragment) {
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(contactsSyncFragment, this.component.createDispatchingActivityInjector());
        contactsSyncFragment.contactsSyncSettingStore = AppComponent.createContactsSyncSettingStore(this.component);
    }

    private void inject(NoticeFriendsSelectActivity noticeFriendsSelectActivity) {
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(noticeFriendsSelectActivity, this.component.createDispatchingActivityInjector());
        noticeFriendsSelectActivity.cardCheckListStore = this.component.cardCheckListStoreProvider.get();
        noticeFriendsSelectActivity.eightImageLoader = this.component.getEightImageLoader();
    }
}
