/*
 * Creates a MemoDetailFragmentInjector2 for each MemoDetailFragmentModule passed to
 * createInjector. Each one is paired with the app component and the profile-card-detail component
 * fixed at construction.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import app.persondetail.injection.MemoDetailFragmentInjectorFactory;
import app.persondetail.injection.MemoDetailFragmentModule;

public final class ActivitySubcomponentBuilder extends MemoDetailFragmentInjectorFactory {
    public final AppComponent component;
    public final ProfileCardDetailComponent memberModule;

    public ActivitySubcomponentBuilder(AppComponent appComponent, ProfileCardDetailComponent profileCardDetailComponent) {
        this.component = appComponent;
        this.memberModule = profileCardDetailComponent;
    }

    @Override
    public final AndroidInjector createInjector(MemoDetailFragmentModule memoDetailFragmentModule) {
        // A new injector is returned on every call, and nothing is cached here.
        return new MemoDetailFragmentInjector2(this.component, this.memberModule, memoDetailFragmentModule);
    }
}
