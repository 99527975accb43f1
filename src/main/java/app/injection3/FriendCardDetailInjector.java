/*
 * Reads the person id from the host activity before touching the fragment, and checkNotNull
 * rejects a null id with NullPointerException. Neither fragment is filled without an id. Both
 * branches then take their child injector from the host's buildActivityInjector and give the same
 * person id to the fragment and to every store keyed on it.
 */
package app.injection3;

import app.cards.PersonActionsStore;
import app.chat.wiring.PersonFetchSource;
import app.chat.wiring.TeamPersonDataSource;
import app.person.data.PersonDaoFactory;
import app.person2.StringFlowSource;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import net.dorviria.component.personDetail.domain.person.SendInvitationUseCase;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailInviteToEightFragment;
import net.dorviria.component.personDetail.ui.friend.FriendCardDetailMenuFragment;
import net.dorviria.domain.person.PersonId;
import person.header.PersonUserStatusStore;

/**
 * The friend card detail's fragment injector. Mode 0 injects FriendCardDetailMenuFragment, any
 * other mode PersonDetailInviteToEightFragment (as PersonDetailInviteFragmentInjector does in the
 * profile card detail). The host is the FriendCardDetailInjector2 of the activity in both modes;
 * the module is the per-fragment module the factory makes.
 */
public final class FriendCardDetailInjector implements AndroidInjector<Object> {
    public final AppComponent component;
    public final PersonDetailComponent host;
    public final Object module;
    public final int mode;

    public FriendCardDetailInjector(AppComponent component, PersonDetailComponent host, Object module, int mode) {
        this.component = component;
        this.host = host;
        this.module = module;
        this.mode = mode;
    }

    @Override
    public final void inject(Object instance) {
        // host is typed as PersonDetailComponent but cast to FriendCardDetailInjector2. A host of
        // any other implementation throws ClassCastException here, before the person id is read.
        FriendCardDetailInjector2 detail = (FriendCardDetailInjector2) host;
        // The id is read through the host's activity module from the activity itself. The activity
        // must therefore already know its person id when its fragments are injected.
        PersonId personId = detail.activityModule.activity.getPersonId$component_person_detail_eightRelease();
        // A null id stops injection here, before the instance is cast to either fragment type.
        Preconditions.checkNotNull(personId);
        if (mode == 0) {
            FriendCardDetailMenuFragment fragment = (FriendCardDetailMenuFragment) instance;
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, detail.buildActivityInjector());
            fragment.activityIntentResolver = component.activityIntentResolverProvider.get();
            fragment.personId = personId;
            // Share and unshare each get their own use case over the same arguments.
            fragment.sharePersonUseCase = new TeamPersonDataSource(component.dispatcherProvider.get(),
                    component.peopleApiBuilder(), component.eightTeamIdRepository(), detail.createShareProfileState());
            fragment.unSharePersonUseCase = new PersonFetchSource(component.dispatcherProvider.get(),
                    component.peopleApiBuilder(), component.eightTeamIdRepository(), detail.createShareProfileState());
            // getSolroRiaPersonFactory() is asked for its object once, now. The fragment keeps the
            // object made at inject time.
            fragment.friendCardIdStore = detail.getSolroRiaPersonFactory().get();
            // The menu items store and the user status store inside it are both keyed on the same
            // personId the fragment receives.
            fragment.friendCardDetailMenuItemsStore = new PersonActionsStore(component.personRepositoryProvider.get(),
                    new PersonUserStatusStore(component.userStatusStoreProvider.get(), personId, component.liveRealmProvider.get()),
                    personId);
        } else {
            PersonDetailInviteToEightFragment fragment = (PersonDetailInviteToEightFragment) instance;
            dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, detail.buildActivityInjector());
            fragment.sendInvitationUseCase = new SendInvitationUseCase(component.peopleApiBuilder(), component.useCaseExecutorProvider.get());
            fragment.actionLogger = AppComponent.actionLogger(component);
            fragment.airshipUtil = component.airshipUtilProvider.get();
            fragment.personId = personId;
            // PersonDaoFactory's result is cast to StringFlowSource. A factory returning any other
            // type would throw ClassCastException here.
            fragment.personEmailStore = (StringFlowSource) new PersonDaoFactory(component.personRepositoryProvider.get()).get(personId);
            // isInvitedFactory().get() is called once, at injection, so the fragment keeps that
            // one repository object.
            fragment.friendCardDetailIsInvitedRepository = detail.isInvitedFactory().get();
        }
    }
}
