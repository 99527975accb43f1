/*
 * Creates the injector for PersonDetailMemoFragment from the app component and the activity-level
 * FriendCardDetailInjector2 it was built with.
 */
package app.injection3;

import app.persondetail.injection.PersonDetailMemosModule;
import dagger.android.AndroidInjector;

public final class PersonDetailMemoFragmentInjectorFactory extends app.persondetail.injection.PersonDetailMemoFragmentInjectorFactory {
    public final AppComponent component;
    public final FriendCardDetailInjector2 memoModule;

    public PersonDetailMemoFragmentInjectorFactory(AppComponent appComponent, FriendCardDetailInjector2 friendCardDetailInjector2) {
        super();
        this.component = appComponent;
        this.memoModule = friendCardDetailInjector2;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public final AndroidInjector create(net.dorviria.component.personDetail.ui.memo.PersonDetailMemoFragment obj) {
        // A new PersonDetailMemosModule is made on each call, so every injector gets its own
        // module; the fragment argument is not read.
        return new PersonDetailMemoFragmentInjector(this.component, this.memoModule, new PersonDetailMemosModule());
    }
}
