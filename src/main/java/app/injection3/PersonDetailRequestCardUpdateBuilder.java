/*
 * Factory subclass whose create, given a PersonDetailRequestCardUpdateFragment, ignores the
 * fragment and returns a new SendRequestCardUpdateInjector from the app component and the
 * ProfileCardDetailComponent stored at construction, giving each injector access to both scopes.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import app.persondetail.injection.PersonDetailRequestCardUpdateFragmentInjectorFactory;

public final class PersonDetailRequestCardUpdateBuilder
        extends PersonDetailRequestCardUpdateFragmentInjectorFactory {
    public final AppComponent component;
    public final ProfileCardDetailComponent parentModule;

    public PersonDetailRequestCardUpdateBuilder(AppComponent component, ProfileCardDetailComponent parentModule) {
        this.component = component;
        this.parentModule = parentModule;
    }

    @Override
    public final AndroidInjector create(net.dorviria.component.personDetail.ui.detail.actions.PersonDetailRequestCardUpdateFragment obj) {
        return new SendRequestCardUpdateInjector(this.component, this.parentModule);
    }
}
