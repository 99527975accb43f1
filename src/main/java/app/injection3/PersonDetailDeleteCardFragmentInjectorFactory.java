/*
 * Keeps the app component and the person-detail fragment component, and on each create call
 * returns a new PersonDetailDeleteCardInjector built from both; the PersonDetailDeleteCardFragment
 * argument is not read, so both components must be the ones belonging to that fragment's screen.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import app.feed.createpost.PersonDetailDeleteCardInjector;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardFragment;

public final class PersonDetailDeleteCardFragmentInjectorFactory extends app.persondetail.injection.PersonDetailDeleteCardFragmentInjectorFactory {
    public final AppComponent appComponent;
    public final PersonDetailComponent fragmentComponent;

    public PersonDetailDeleteCardFragmentInjectorFactory(AppComponent appComponent, PersonDetailComponent fragmentComponent) {
        this.appComponent = appComponent;
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    public final AndroidInjector create(PersonDetailDeleteCardFragment o) {
        return new PersonDetailDeleteCardInjector(appComponent, fragmentComponent);
    }
}
