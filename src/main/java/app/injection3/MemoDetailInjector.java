/*
 * Injects a MemoDetailFragment from two components. The person-detail component supplies the
 * fragment's Dagger Android injector and the person id. The app component supplies the memo
 * factory, configuration, image loader, intent resolver, action logger and the parts of a new
 * DeleteMemoUseCase.
 */
package app.injection3;

import app.memo.MemoDetailFactory;
import app.memo2.DeleteMemoUseCase;
import app.persondetail.injection.MemoDetailFragmentModule;
import app.persondetail.injection.MemoDetailMemoStoreProvider;
import dagger.internal.Preconditions;

import dagger.android.AndroidInjector;

import net.dorviria.component.personDetail.ui.memo.MemoDetailFragment;
import net.dorviria.domain.memo.MemoId;
import net.dorviria.domain.person.PersonId;

public final class MemoDetailInjector implements AndroidInjector {
    public final AppComponent component;
    public final MemoDetailFragmentModule memoModule;
    public final SharedFriendCardDetailComponent personDetailComponent;

    public MemoDetailInjector(AppComponent appComponent, SharedFriendCardDetailComponent sharedFriendCardDetailComponent, MemoDetailFragmentModule memoDetailFragmentModule) {
        this.component = appComponent;
        this.personDetailComponent = sharedFriendCardDetailComponent;
        this.memoModule = memoDetailFragmentModule;
    }

    @Override
    public final void inject(Object obj) {
        // Throws ClassCastException for any other object before anything is injected.
        MemoDetailFragment memoDetailFragment = (MemoDetailFragment) obj;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(memoDetailFragment, this.personDetailComponent.createActivityInjector());
        MemoDetailFactory memoDetailFactory = AppComponent.createMemoDetailFactory(this.component);
        // Read from the fragment the memo module holds, not from the argument; checkNotNull throws
        // NullPointerException on null, before memoStore is set.
        MemoId memoId = this.memoModule.getFragment().getMemoId();
        Preconditions.checkNotNull(memoId);
        memoDetailFragment.memoStore = MemoDetailMemoStoreProvider.provideMemoStore(this.memoModule, memoDetailFactory, memoId);
        memoDetailFragment.environmentConfiguration = this.component.environmentConfigurationProvider.get();
        memoDetailFragment.eightImageLoader = this.component.getEightImageLoader();
        memoDetailFragment.activityIntentResolver = this.component.activityIntentResolverProvider.get();
        // A new use case per injection, built from six app-level dependencies; peopleApiBuilder is
        // called directly instead of going through a provider.
        memoDetailFragment.deleteMemoUseCase = new DeleteMemoUseCase(this.component.dispatcherProvider.get(), this.component.peopleApiBuilder(), this.component.memoDaoProvider.get(), this.component.imageMemoDaoProvider.get(), this.component.dbHelperProvider.get(), this.component.cardDaoProvider.get());
        memoDetailFragment.actionLogger = AppComponent.createActionLogger(this.component);
        // Taken from the activity kept by the parent component's activity module; a null id throws
        // after every other field is already assigned.
        PersonId personId = this.personDetailComponent.activityModule.activity.getPersonId$component_person_detail_eightRelease();
        Preconditions.checkNotNull(personId);
        memoDetailFragment.personId = personId;
    }
}
