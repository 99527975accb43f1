/*
 * Injects a PersonDetailMemoFragment. The parent person-detail component supplies its injector,
 * actions, backdrop use case and memo count store. The app component supplies the memo DAO holder,
 * context, image loader, configuration and logging. The person id is read from the parent's
 * activity twice, once to build the memo store and once for the fragment's own field, and each
 * read is checked for null.
 */
package app.injection3;

import app.memo.ui.MemoDetailDependencies;
import app.persondetail.injection.PersonDetailMemosModule;
import app.persondetail.injection.PersonDetailMemosStoreProvider;
import dagger.internal.Preconditions;
import person.header.MemoDaoHolder;

import dagger.android.AndroidInjector;

import net.dorviria.component.personDetail.ui.friend.SharedFriendCardDetailActivity;
import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoAdapter;
import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoFragment;
import net.dorviria.domain.person.PersonId;

public final class PersonDetailMemoInjector implements AndroidInjector {
    public final AppComponent component;
    public final PersonDetailMemosModule memoModule;
    public final SharedFriendCardDetailComponent parent;

    public PersonDetailMemoInjector(AppComponent appComponent, SharedFriendCardDetailComponent sharedFriendCardDetailComponent, PersonDetailMemosModule personDetailMemosModule) {
        this.component = appComponent;
        this.parent = sharedFriendCardDetailComponent;
        this.memoModule = personDetailMemosModule;
    }

    @Override
    public final void inject(Object obj) {
        // Throws ClassCastException for any other object before anything is injected.
        PersonDetailMemoFragment personDetailMemoFragment = (PersonDetailMemoFragment) obj;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(personDetailMemoFragment, this.parent.createActivityInjector());
        MemoDaoHolder memoDaoHolder = AppComponent.createMemoDaoHolder(this.component);
        SharedFriendCardDetailActivity activity = this.parent.activityModule.activity;
        PersonId personId = activity.getPersonId$component_person_detail_eightRelease();
        // A null id throws NullPointerException here, when only the Dagger injector has been set.
        Preconditions.checkNotNull(personId);
        // Builds a new adapter per injection. Its store comes from the memo module, the DAO holder
        // and the person id. Its MemoDetailDependencies combine the app context, the parent's
        // actions, and the app-level loader, configuration and logger.
        personDetailMemoFragment.personDetailMemoAdapter = new PersonDetailMemoAdapter(PersonDetailMemosStoreProvider.provideStore(this.memoModule, memoDaoHolder, personId), new MemoDetailDependencies(this.component.getAppContext(), this.parent.actionsProvider.get(), this.component.getEightImageLoader(), this.component.environmentConfigurationProvider.get(), AppComponent.createActionLogger(this.component)));
        personDetailMemoFragment.saveBackdropStateUseCase = this.parent.buildSaveBackdropStateUseCase();
        personDetailMemoFragment.personDetailMemoCountStore = this.parent.memoFactoryProvider.get();
        // Read again instead of reusing personId; if the activity now returns null, the adapter
        // and stores stay set and this check throws.
        PersonId fragmentPersonId = activity.getPersonId$component_person_detail_eightRelease();
        Preconditions.checkNotNull(fragmentPersonId);
        personDetailMemoFragment.personId = fragmentPersonId;
    }
}
