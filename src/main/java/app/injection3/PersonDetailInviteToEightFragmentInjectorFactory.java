/*
 * Returns a FriendCardDetailInjector for each PersonDetailInviteToEightFragment. The injector
 * combines the app component, the person-detail fragment component, a PersonDetailExtraModule
 * created fresh on every create call, and the constant 1. The fragment argument itself is never
 * read.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailInviteToEightFragment;
import app.persondetail.injection.PersonDetailExtraModule;

public final class PersonDetailInviteToEightFragmentInjectorFactory extends app.persondetail.injection.PersonDetailInviteToEightFragmentInjectorFactory {
    public final AppComponent appComponent;
    public final PersonDetailComponent fragmentComponent;

    public PersonDetailInviteToEightFragmentInjectorFactory(AppComponent appComponent, PersonDetailComponent fragmentComponent) {
        this.appComponent = appComponent;
        this.fragmentComponent = fragmentComponent;
    }

    @Override
    public final AndroidInjector create(PersonDetailInviteToEightFragment o) {
        PersonDetailExtraModule extraModule = new PersonDetailExtraModule();
        AppComponent appComponent = this.appComponent;
        PersonDetailComponent fragmentComponent = this.fragmentComponent;
        return new FriendCardDetailInjector(appComponent, fragmentComponent, extraModule, 1);
    }
}
