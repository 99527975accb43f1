/*
 * Produces an OpenLinkRequestInjector for a PersonDetailOpenLinkRequestMenuFragment. The injector
 * is built from the app component, the profile-card-detail component and a request module.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailOpenLinkRequestMenuFragment;
import app.persondetail.injection.PersonDetailRequestModule;

public final class PersonDetailOpenLinkRequestMenuFragmentInjectorFactory extends app.persondetail.injection.PersonDetailOpenLinkRequestMenuFragmentInjectorFactory {
    public final AppComponent component;
    public final ProfileCardDetailComponent memberModule;

    public PersonDetailOpenLinkRequestMenuFragmentInjectorFactory(AppComponent appComponent, ProfileCardDetailComponent profileCardDetailComponent) {
        this.component = appComponent;
        this.memberModule = profileCardDetailComponent;
    }

    @Override
    public final AndroidInjector create(PersonDetailOpenLinkRequestMenuFragment obj) {
        PersonDetailOpenLinkRequestMenuFragment fragment = obj;
        // A fresh PersonDetailRequestModule is made on every create call, so no module object is
        // shared between the injectors this factory returns.
        PersonDetailRequestModule personDetailRequestModule = new PersonDetailRequestModule();
        return new OpenLinkRequestInjector(this.component, this.memberModule, personDetailRequestModule);
    }
}
