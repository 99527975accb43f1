/*
 * Casts the argument to PersonDetailDeleteCardDialogFragment, which throws ClassCastException for
 * any other type. It then returns a new PersonDetailDeleteCardFragmentInjector holding the app
 * component and the profile-card-detail component given at construction.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardDialogFragment;

public final class PersonDetailDeleteCardDialogFragmentInjectorFactory implements AndroidInjector.Factory {
    public final AppComponent component;
    public final ProfileCardDetailComponent memberModule;

    public PersonDetailDeleteCardDialogFragmentInjectorFactory(AppComponent appComponent, ProfileCardDetailComponent profileCardDetailComponent) {
        this.component = appComponent;
        this.memberModule = profileCardDetailComponent;
    }

    @Override
    public final AndroidInjector create(Object obj) {
        PersonDetailDeleteCardDialogFragment fragment = (PersonDetailDeleteCardDialogFragment) obj;
        return new PersonDetailDeleteCardFragmentInjector(this.component, this.memberModule);
    }
}
