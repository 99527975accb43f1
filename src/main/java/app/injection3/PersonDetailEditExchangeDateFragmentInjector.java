/*
 * Injects a PersonDetailEditExchangeDateFragment in three steps: it installs the fragment
 * component's activity injector, copies the person id from the person-detail module's activity
 * after a null check, and builds a new UpdateExchangeDateUseCase from app-component services.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import net.dorviria.component.personDetail.domain.person.UpdateExchangeDateUseCase;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailEditExchangeDateFragment;
import net.dorviria.domain.person.PersonId;

public final class PersonDetailEditExchangeDateFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final PersonDetailComponent fragmentComponent;

    public PersonDetailEditExchangeDateFragmentInjector(AppComponent appComponent, PersonDetailComponent fragmentComponent) {
        this.appComponent = appComponent;
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    public final void inject(Object o) {
        PersonDetailEditExchangeDateFragment personDetailEditExchangeDateFragment = (PersonDetailEditExchangeDateFragment) o;
        PersonDetailComponent fragmentComponent = this.fragmentComponent;
        dagger.android.support.DaggerDialogFragment_MembersInjector.injectAndroidInjector(personDetailEditExchangeDateFragment, fragmentComponent.buildActivityInjector());
        PersonId personId = fragmentComponent.personDetailModule.activity.getPersonId$component_person_detail_eightRelease();
        // A null person id throws NullPointerException here, after the android injector is set but
        // before personId and the use case are assigned.
        Preconditions.checkNotNull(personId);
        personDetailEditExchangeDateFragment.personId = personId;
        AppComponent appComponent;
        // The assignment inside the first argument sets the local appComponent before the next two
        // arguments read it; this works because Java evaluates arguments from left to right.
        personDetailEditExchangeDateFragment.updateExchangeDateUseCase = new UpdateExchangeDateUseCase((appComponent = this.appComponent).schedulerProvider.get(), appComponent.getNoIgnoreUpdateCardFriendUseCase(),
                AppComponent.provideExchangeDateRepository(appComponent));
    }
}
