/*
 * Factory subclass whose create, given a PersonDetailDeleteCardFragment, ignores the fragment and
 * returns a new CardDeleteInjector built from the fixed argument 0, the app component and the
 * ProfileCardDetailComponent held since construction, so the injector can reach both scopes.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import app.persondetail.injection.PersonDetailDeleteCardFragmentInjectorFactory;

public final class PersonDetailDeleteCardBuilder
        extends PersonDetailDeleteCardFragmentInjectorFactory {
    public final AppComponent component;
    public final ProfileCardDetailComponent parentModule;

    public PersonDetailDeleteCardBuilder(AppComponent component, ProfileCardDetailComponent parentModule) {
        this.component = component;
        this.parentModule = parentModule;
    }

    @Override
    public final AndroidInjector create(net.dorviria.component.personDetail.ui.detail.actions.PersonDetailDeleteCardFragment obj) {
        return new CardDeleteInjector(0, this.component, this.parentModule);
    }
}
