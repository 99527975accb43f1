/*
 * Injects PersonDetailMemoFragment using both the app component and an activity-level
 * FriendCardDetailInjector2. It builds a memo store for the person shown by the host activity and
 * wraps it with display dependencies in a new adapter. It then copies the backdrop state use case,
 * the memo count store and the person id from the activity-level injector onto the fragment.
 */
package app.injection3;

import app.memo.ui.MemoDetailDependencies;
import app.persondetail.injection.PersonDetailMemosModule;
import app.persondetail.injection.PersonDetailMemosStoreProvider;
import dagger.android.AndroidInjector;
import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoAdapter;
import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoFragment;
import net.dorviria.domain.person.PersonId;
import person.header.MemoDaoHolder;
import app.persondetail2.PersonDetailEvents;

public final class PersonDetailMemoFragmentInjector implements AndroidInjector {
    public final AppComponent component;
    public final FriendCardDetailInjector2 memoModule;
    public final PersonDetailMemosModule memoPresenterFactory;

    public PersonDetailMemoFragmentInjector(AppComponent appComponent, FriendCardDetailInjector2 friendCardDetailInjector2, PersonDetailMemosModule personDetailMemosModule) {
        this.component = appComponent;
        this.memoModule = friendCardDetailInjector2;
        this.memoPresenterFactory = personDetailMemosModule;
    }

    @Override // dagger.android.AndroidInjector
    public final void inject(Object obj) {
        PersonDetailMemoFragment personDetailMemoFragment = (PersonDetailMemoFragment) obj;
        // The fragment's own injector comes from the activity-level object, not from the app
        // component.
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(personDetailMemoFragment, this.memoModule.buildActivityInjector());
        MemoDaoHolder memoDaoHolder = AppComponent.createMemoDaoHolder(this.component);
        // The host activity must already hold its person id; checkNotNull throws
        // NullPointerException on null before the store or adapter is built.
        PersonId personId = this.memoModule.activityModule.activity.getPersonId$component_person_detail_eightRelease();
        dagger.internal.Preconditions.checkNotNull(personId);
        PersonDetailEvents providePresenter = PersonDetailMemosStoreProvider.provideStore(this.memoPresenterFactory, memoDaoHolder, personId);
        AppComponent appComponent = this.component;
        MemoDetailDependencies memoDetailDependencies = new MemoDetailDependencies(appComponent.getAppContext(), this.memoModule.actionHandlerProvider.get(), appComponent.imageLoader(), appComponent.environmentConfigurationProvider.get(), AppComponent.actionLogger(appComponent));
        personDetailMemoFragment.personDetailMemoAdapter = new PersonDetailMemoAdapter(providePresenter, memoDetailDependencies);
        // createBackdropState runs on each injection, while the count store comes from the
        // activity-level provider.
        personDetailMemoFragment.saveBackdropStateUseCase = this.memoModule.createBackdropState();
        personDetailMemoFragment.personDetailMemoCountStore = this.memoModule.memoCountStoreProvider.get();
        // The id is read a second time rather than reused, so it is checked for null again.
        PersonId personId2 = this.memoModule.activityModule.activity.getPersonId$component_person_detail_eightRelease();
        dagger.internal.Preconditions.checkNotNull(personId2);
        personDetailMemoFragment.personId = personId2;
    }
}
