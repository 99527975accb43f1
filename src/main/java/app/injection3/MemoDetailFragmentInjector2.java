/*
 * Injects a MemoDetailFragment from three scopes: the app component for shared services, the
 * ProfileCardDetailComponent for the fragment's Dagger Android injector and the person id, and the
 * MemoDetailFragmentModule for the memo id. The memo store is built from the module, a new
 * MemoDetailFactory and that id; the delete use case is newly assembled over the memo, image memo
 * and card DAOs and the database helper.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import app.memo.MemoDetailFactory;
import app.memo2.DeleteMemoUseCase;
import net.dorviria.component.personDetail.ui.memo.MemoDetailFragment;
import net.dorviria.domain.memo.MemoId;
import net.dorviria.domain.person.PersonId;
import app.persondetail.injection.MemoDetailFragmentModule;
import app.persondetail.injection.MemoDetailMemoStoreProvider;
import dagger.internal.Preconditions;

public final class MemoDetailFragmentInjector2 implements AndroidInjector {
    public final AppComponent component;
    public final MemoDetailFragmentModule memoHolder;
    public final ProfileCardDetailComponent parentComponent;

    public MemoDetailFragmentInjector2(AppComponent component, ProfileCardDetailComponent parentComponent, MemoDetailFragmentModule memoHolder) {
        this.component = component;
        this.parentComponent = parentComponent;
        this.memoHolder = memoHolder;
    }

    @Override
    public final void inject(Object obj) {
        MemoDetailFragment memoDetailFragment = (MemoDetailFragment) obj;
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(memoDetailFragment, this.parentComponent.injector());
        MemoDetailFactory memoDetailFactory = AppComponent.createMemoDetailFactory(this.component);
        // Reads the memo id from the fragment held by the module, so that fragment must already
        // carry its memo id before inject runs.
        MemoId memoId = this.memoHolder.getFragment().getMemoId();
        // A null memo id throws NullPointerException here, leaving the memo store and every later
        // field unassigned.
        Preconditions.checkNotNull(memoId);
        memoDetailFragment.memoStore = MemoDetailMemoStoreProvider.provideMemoStore(this.memoHolder, memoDetailFactory, memoId);
        memoDetailFragment.environmentConfiguration = this.component.environmentConfigurationProvider.get();
        memoDetailFragment.eightImageLoader = this.component.eightImageLoader();
        memoDetailFragment.activityIntentResolver = this.component.activityIntentResolverProvider.get();
        memoDetailFragment.deleteMemoUseCase = new DeleteMemoUseCase(this.component.dispatcher.get(), this.component.apiProvider(), this.component.memoDao.get(), this.component.imageMemoDao.get(), this.component.dbHelper.get(), this.component.cardDao.get());
        memoDetailFragment.actionLogger = AppComponent.actionLoggerOf(this.component);
        // The person id comes from the activity two component levels up; a null id fails at the
        // next check, after all other fields have already been set.
        PersonId personId = this.parentComponent.parentComponent.activity.getPersonId$component_person_detail_eightRelease();
        Preconditions.checkNotNull(personId);
        memoDetailFragment.personId = personId;
    }
}
