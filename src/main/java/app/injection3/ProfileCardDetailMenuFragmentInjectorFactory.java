/*
 * Returns a ProfileCardDetailMenuFragmentInjector for each ProfileCardDetailMenuFragment, built
 * from the app component and the profile-card-detail component stored at construction.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.detail.actions.ProfileCardDetailMenuFragment;

public final class ProfileCardDetailMenuFragmentInjectorFactory extends app.persondetail.injection.ProfileCardDetailMenuFragmentInjectorFactory {
    public final AppComponent component;
    public final ProfileCardDetailComponent memberModule;

    public ProfileCardDetailMenuFragmentInjectorFactory(AppComponent appComponent, ProfileCardDetailComponent profileCardDetailComponent) {
        this.component = appComponent;
        this.memberModule = profileCardDetailComponent;
    }

    @Override
    public final AndroidInjector create(ProfileCardDetailMenuFragment obj) {
        ProfileCardDetailMenuFragment fragment = obj;
        // The leading 0 is the selector passed to ProfileCardDetailMenuFragmentInjector. The
        // fragment is not handed to it.
        return new ProfileCardDetailMenuFragmentInjector(0, this.component, this.memberModule);
    }
}
