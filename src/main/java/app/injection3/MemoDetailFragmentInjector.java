/*
 * Injects a MemoDetailFragment from two sources: the app component for shared services, and a
 * PersonDetailComponent for the screen-level android injector and the person id. The memo id comes
 * from the fragment held by the MemoDetailFragmentModule, not from the inject argument. Both ids
 * go through Preconditions.checkNotNull, so a missing id throws NullPointerException partway
 * through, after the earlier fields are already set.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;
import app.memo.MemoDetailFactory;
import app.memo2.DeleteMemoUseCase;
import net.dorviria.component.personDetail.ui.memo.MemoDetailFragment;
import net.dorviria.domain.memo.MemoId;
import net.dorviria.domain.person.PersonId;
import app.persondetail.injection.MemoDetailFragmentModule;
import app.persondetail.injection.MemoDetailMemoStoreProvider;

public final class MemoDetailFragmentInjector implements AndroidInjector {
    public final AppComponent appComponent;
    public final PersonDetailComponent fragmentComponent;
    public final MemoDetailFragmentModule memoDetailArgs;

    public MemoDetailFragmentInjector(AppComponent appComponent, PersonDetailComponent fragmentComponent, MemoDetailFragmentModule memoDetailArgs) {
        this.appComponent = appComponent;
        this.fragmentComponent = fragmentComponent;
        this.memoDetailArgs = memoDetailArgs;
    }

    @Override
    public final void inject(Object o) {
        MemoDetailFragment memoDetailFragment = (MemoDetailFragment) o;
        PersonDetailComponent fragmentComponent = this.fragmentComponent;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(memoDetailFragment, fragmentComponent.buildActivityInjector());
        AppComponent appComponent = this.appComponent;
        // The memo detail factory is created here because the memo store below is built from it.
        MemoDetailFactory memoRepository = AppComponent.createMemoDetailFactory(appComponent);
        MemoDetailFragmentModule memoDetailFragmentModule = memoDetailArgs;
        MemoId memoId = memoDetailFragmentModule.getFragment().getMemoId();
        // Fails with NullPointerException when the module's fragment has no memo id, before any
        // store is built from that id.
        Preconditions.checkNotNull(memoId);
        // The store is built from three things: the module, the factory created above and the
        // checked memo id.
        memoDetailFragment.memoStore = MemoDetailMemoStoreProvider.provideMemoStore(memoDetailFragmentModule, memoRepository, memoId);
        memoDetailFragment.environmentConfiguration = appComponent.environmentConfigurationProvider.get();
        memoDetailFragment.eightImageLoader = appComponent.eightImageLoader();
        memoDetailFragment.activityIntentResolver = appComponent.activityIntentResolverProvider.get();
        // A new DeleteMemoUseCase is built on each injection from six app-component dependencies:
        // the dispatcher, the people API builder, the memo and image-memo repositories, the
        // database opener and the card DAO.
        memoDetailFragment.deleteMemoUseCase = new DeleteMemoUseCase(appComponent.useCaseDispatcherProvider.get(), appComponent.peopleApiBuilder(),
                appComponent.memoRepositoryProvider.get(), appComponent.imageMemoRepositoryProvider.get(),
                appComponent.databaseOpenerProvider.get(), appComponent.cardDaoProvider.get());
        memoDetailFragment.actionLogger = AppComponent.provideActionLogger(appComponent);
        // The person id is read from the activity held by the fragment component's person-detail
        // module, so that activity must be set before this fragment is injected; null throws on
        // the next line.
        PersonId personId = fragmentComponent.personDetailModule.activity.getPersonId$component_person_detail_eightRelease();
        Preconditions.checkNotNull(personId);
        memoDetailFragment.personId = personId;
    }
}
