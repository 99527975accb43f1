/*
 * Injects a PersonDetailSentLinkRequestMenuFragment inside the person-detail scope.
 * PersonDetailComponent gives its AndroidInjector and the person id. AppComponent gives the
 * executor, API and repository for its resend and cancel use cases, which are rebuilt on every
 * inject.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import app.chat.wiring.PersonUpdateAction;
import net.dorviria.component.personDetail.domain.person.ResendLinkRequestUseCase;
import net.dorviria.component.personDetail.ui.actions.PersonDetailSentLinkRequestMenuFragment;
import net.dorviria.domain.person.PersonId;
import providers.ModuleHelpers;

public final class PersonDetailSentLinkRequestMembersInjector implements AndroidInjector {
    public final AppComponent component;

    public final PersonDetailComponent personModule;

    @Override
    public final void inject(Object o) {
        PersonDetailSentLinkRequestMenuFragment instance = (PersonDetailSentLinkRequestMenuFragment) o;
        // The child injector is the person-detail component's own, not AppComponent's dispatching
        // injector.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, this.personModule.createFragmentInjector());

        // The id comes from the hosting activity of the person-detail scope at inject time.
        PersonId id = this.personModule.personDetailModule.activity.getPersonId$component_person_detail_eightRelease();
        ModuleHelpers.checkProvidesNotNull(id);
        instance.personId = id;

        // Both use cases make separate executor, apiProvider and createPersonDetailRepository
        // calls, so they share those objects only if the component hands out the same instances.
        instance.resendLinkRequestUseCase = new ResendLinkRequestUseCase(this.component.useCaseExecutorProvider.get(), this.component.apiProvider(), AppComponent.createPersonDetailRepository(this.component));
        instance.cancelLinkRequestUseCase = new PersonUpdateAction(this.component.useCaseExecutorProvider.get(), this.component.apiProvider(), AppComponent.createPersonDetailRepository(this.component));
    }

    public PersonDetailSentLinkRequestMembersInjector(AppComponent component, PersonDetailComponent personModule) {
        this.component = component;
        this.personModule = personModule;
    }

}
