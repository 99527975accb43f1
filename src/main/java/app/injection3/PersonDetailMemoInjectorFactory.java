/*
 * Creates, for each PersonDetailMemoFragment, a PersonDetailMemoInjector that shares the app
 * component and the parent person-detail component kept here.
 */
package app.injection3;

import app.persondetail.injection.PersonDetailMemoFragmentInjectorFactory;
import app.persondetail.injection.PersonDetailMemosModule;

import dagger.android.AndroidInjector;

import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoFragment;

public final class PersonDetailMemoInjectorFactory extends PersonDetailMemoFragmentInjectorFactory {
    public final AppComponent component;
    public final SharedFriendCardDetailComponent parent;

    public PersonDetailMemoInjectorFactory(AppComponent appComponent, SharedFriendCardDetailComponent sharedFriendCardDetailComponent) {
        this.component = appComponent;
        this.parent = sharedFriendCardDetailComponent;
    }

    @Override
    public final AndroidInjector create(PersonDetailMemoFragment obj) {
        PersonDetailMemoFragment personDetailMemoFragment = obj;
        // A new PersonDetailMemosModule on each call, so injectors made here never share a module
        // instance.
        return new PersonDetailMemoInjector(this.component, this.parent, new PersonDetailMemosModule());
    }
}
