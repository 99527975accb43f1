/*
 * Injects a PersonDetailMemoFragment from three sources. The app component supplies context, image
 * loader, config and logger. memoModule, the profile card detail component, supplies the fragment
 * injector, action handler, backdrop use case and memo count store. profileDataHolder feeds the
 * memo store. The person id is read from the hosting ProfileCardDetailActivity reached through
 * memoModule's parent component.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import person.header.MemoDaoHolder;
import app.memo.ui.MemoDetailDependencies;
import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoAdapter;
import net.dorviria.component.personDetail.ui.memo.PersonDetailMemoFragment;
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity;
import net.dorviria.domain.person.PersonId;
import app.persondetail.injection.PersonDetailMemosModule;
import app.persondetail.injection.PersonDetailMemosStoreProvider;

public final class PersonDetailMemoFragmentSubcomponent implements AndroidInjector {
  public final AppComponent appComponent;

  public final ProfileCardDetailComponent memoModule;

  public final PersonDetailMemosModule profileDataHolder;

  public PersonDetailMemoFragmentSubcomponent(
      AppComponent appComponent,
      ProfileCardDetailComponent memoModule,
      PersonDetailMemosModule profileDataHolder) {
    this.appComponent = appComponent;
    this.memoModule = memoModule;
    this.profileDataHolder = profileDataHolder;
  }

  @Override
  public final void inject(Object arg0) {
    PersonDetailMemoFragment instance = (PersonDetailMemoFragment) arg0;
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, memoModule.createFragmentInjector());
    MemoDaoHolder memoDaoHolder = AppComponent.createMemoDaoHolder(appComponent);
    ProfileCardDetailActivity activity = memoModule.parentComponent.activity;
    // The person id is read here for the memo store and again below for the personId field;
    // checkNotNull throws NullPointerException if the activity returns null.
    PersonId personId = activity.getPersonId$component_person_detail_eightRelease();
    dagger.internal.Preconditions.checkNotNull(personId);
    // The adapter's store is built from profileDataHolder, the memo DAO holder and this person id,
    // so it is bound to the person shown when inject ran.
    instance.personDetailMemoAdapter = new PersonDetailMemoAdapter(
        PersonDetailMemosStoreProvider.provideStore(
            profileDataHolder, memoDaoHolder, personId),
        new MemoDetailDependencies(
            appComponent.getAppContext(),
            memoModule.actionHandlerProvider.get(),
            appComponent.createImageLoader(),
            appComponent.environmentConfigurationProvider.get(),
            AppComponent.createActionLogger(appComponent)));
    instance.saveBackdropStateUseCase = memoModule.createSaveBackdropStateUseCase();
    instance.personDetailMemoCountStore = memoModule.personDetailMemoCountStoreProvider.get();
    // Read a second time rather than reusing personId above, so the field takes whatever the
    // activity returns at this point.
    PersonId currentPersonId = activity.getPersonId$component_person_detail_eightRelease();
    dagger.internal.Preconditions.checkNotNull(currentPersonId);
    instance.personId = currentPersonId;
  }
}
