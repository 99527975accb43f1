/*
 * For each sent-link-request menu fragment, this returns a new
 * PersonDetailSentLinkRequestMembersInjector over the stored app component and friend card detail
 * scope. The fragment argument itself is never read.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.actions.PersonDetailSentLinkRequestMenuFragment;

/** Creates sent-link-request menu injectors inside one friend card detail scope. */
public final class PersonDetailSentLinkRequestMenuFragmentInjectorFactory extends app.persondetail.injection.PersonDetailSentLinkRequestMenuFragmentInjectorFactory {
    public final AppComponent component;
    public final PersonDetailComponent personModule;

    public PersonDetailSentLinkRequestMenuFragmentInjectorFactory(AppComponent component, PersonDetailComponent personModule) {
        this.component = component;
        this.personModule = personModule;
    }

    @Override
    public final AndroidInjector create(PersonDetailSentLinkRequestMenuFragment fragment) {
        // A new injector on each call. Both fields are passed through unchanged.
        return new PersonDetailSentLinkRequestMembersInjector(component, personModule);
    }
}
