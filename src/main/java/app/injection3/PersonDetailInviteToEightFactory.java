/*
 * Builds the injector for a PersonDetailInviteToEightFragment, typed through the
 * PersonDetailInviteToEightFragmentInjectorFactory base, from the AppComponent and
 * ProfileCardDetailComponent it holds.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailInviteToEightFragment;
import app.persondetail.injection.PersonDetailExtraModule;
import app.persondetail.injection.PersonDetailInviteToEightFragmentInjectorFactory;

public final class PersonDetailInviteToEightFactory extends PersonDetailInviteToEightFragmentInjectorFactory {
    public final AppComponent component;
    public final ProfileCardDetailComponent personModule;

    @Override
    public final AndroidInjector create(PersonDetailInviteToEightFragment o) {
        // A new PersonDetailExtraModule is made on every create, so no module state carries over
        // between fragments; the fragment argument is not forwarded.
        return new PersonDetailInviteFragmentInjector(this.component, this.personModule, new PersonDetailExtraModule());
    }

    public PersonDetailInviteToEightFactory(AppComponent component, ProfileCardDetailComponent personModule) {
        this.component = component;
        this.personModule = personModule;
    }
}
