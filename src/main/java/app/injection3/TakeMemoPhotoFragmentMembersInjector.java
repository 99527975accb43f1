/*
 * Fills a TakeMemoPhotoFragment from two sources. The enclosing FriendCardDetailInjector2 supplies
 * the Android injector and, through its activity, the person id. The app component supplies the
 * logger, the premium status store, the intent resolver and the premium promotion store factory.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.memo.TakeMemoPhotoFragment;
import net.dorviria.domain.person.PersonId;

public final class TakeMemoPhotoFragmentMembersInjector implements AndroidInjector {
    public final AppComponent component;
    public final FriendCardDetailInjector2 memberModule;

    public TakeMemoPhotoFragmentMembersInjector(AppComponent appComponent, FriendCardDetailInjector2 friendCardDetailInjector2) {
        this.component = appComponent;
        this.memberModule = friendCardDetailInjector2;
    }

    @Override
    public final void inject(Object obj) {
        TakeMemoPhotoFragment takeMemoPhotoFragment = (TakeMemoPhotoFragment) obj;
        // The Android injector comes from the enclosing FriendCardDetailInjector2, not from the
        // app component.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(takeMemoPhotoFragment, this.memberModule.buildActivityInjector());
        PersonId personId = this.memberModule.activityModule.activity.getPersonId$component_person_detail_eightRelease();
        // checkNotNull throws NullPointerException when the activity returns no person id. The
        // fragment's personId is therefore never set to null here, and the fields after it are
        // left unset.
        dagger.internal.Preconditions.checkNotNull(personId);
        takeMemoPhotoFragment.personId = personId;
        takeMemoPhotoFragment.actionLogger = AppComponent.actionLoggerOf(this.component);
        takeMemoPhotoFragment.premiumStatusStore = this.component.premiumStatusStore();
        takeMemoPhotoFragment.activityIntentResolver = this.component.activityIntentResolverProvider.get();
        takeMemoPhotoFragment.premiumPromotionStoreFactory = this.component.premiumPromotionStoreFactory();
    }
}
