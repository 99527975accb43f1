/*
 * Keeps the app component and the person-detail fragment component, and on each create call
 * returns a new PersonDetailEditExchangeDateFragmentInjector over both; the fragment argument is
 * ignored, so the injector gets its person id from the fragment component.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailEditExchangeDateFragment;

public final class PersonDetailEditExchangeDateFragmentInjectorFactory extends app.persondetail.injection.PersonDetailEditExchangeDateFragmentInjectorFactory {
    public final AppComponent appComponent;
    public final PersonDetailComponent fragmentComponent;

    public PersonDetailEditExchangeDateFragmentInjectorFactory(AppComponent appComponent, PersonDetailComponent fragmentComponent) {
        this.appComponent = appComponent;
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    public final AndroidInjector create(PersonDetailEditExchangeDateFragment o) {
        return new PersonDetailEditExchangeDateFragmentInjector(appComponent, fragmentComponent);
    }
}
