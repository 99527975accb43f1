/*
 * Injects the memo photo fragment. Its android injector and person id come from the shared friend
 * card detail component, and the other helpers come from the app component.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import providers.ModuleHelpers;
import net.dorviria.component.personDetail.ui.memo.TakeMemoPhotoFragment;
import net.dorviria.domain.person.PersonId;

public final class TakeMemoPhotoInjector implements AndroidInjector<Object> {

    @Override
    public void inject(Object instance) {
        TakeMemoPhotoFragment target = (TakeMemoPhotoFragment) instance;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(target, holder.createActivityInjector());

        // The person id is read through the activity module's person detail holder and passed to
        // checkProvidesNotNull before it is stored on the fragment.
        PersonId personId =
                holder.activityModule.personDetailHolder.getPersonId$component_person_detail_eightRelease();
        ModuleHelpers.checkProvidesNotNull(personId);
        target.personId = personId;

        target.actionLogger = AppComponent.getActionLogger(component);
        target.premiumStatusStore = component.getPremiumStatusStore();
        target.activityIntentResolver = component.activityIntentResolverProvider.get();
        target.premiumPromotionStoreFactory = component.premiumPromotionStoreFactory();
    }

    public final AppComponent component;

    public final SharedFriendCardDetailComponent holder;

    public TakeMemoPhotoInjector(AppComponent component,
            SharedFriendCardDetailComponent holder) {
        this.component = component;
        this.holder = holder;
    }
}
