/*
 * Fills a BirthdateRegisterActivity with a store, use cases for registering, saving and recording
 * birth date edits, a tab change use case and an action logger. One BirthDateRepository per
 * injector, held by the DoubleCheck provider, is shared by the store, the register use case and
 * the saver, so all three work on one repository object. The other use cases take an executor from
 * the component together with API builders or component repositories.
 */
package app.injection3;

import app.birthdate2.BirthDateInteractor;
import app.birthdate2.BirthDateRepository;
import app.birthdate.BirthDateSaver;
import birthdateusecase.RecordBirthDateEditDialogEventUseCase;
import app.card.BirthdayUpdateUseCase;
import dagger.android.AndroidInjector;
import app.usecase.event2.RecordUserEventUseCase;
import app.background.HomeTabChangeUseCase;
import myPage.injection.MyPageStabilityMarker;
import net.dorviria.common.domain.usecase.myPage.birthdate.RegisterEditingBirthDateUseCase;
import net.dorviria.component.myPage.ui.birthdate.BirthdateRegisterActivity;

public final class BirthdateRegisterActivityMembersInjector implements AndroidInjector {
    public final AppComponent component;
    public final MyPageStabilityMarker pageModule;
    public final dagger.internal.Provider<BirthDateRepository> store;

    public BirthdateRegisterActivityMembersInjector(AppComponent appComponent, MyPageStabilityMarker myPageStabilityMarker) {
        this.component = appComponent;
        this.pageModule = myPageStabilityMarker;
        // DoubleCheck caches the first value its provider returns, so every store.get() in inject
        // yields the same repository for this injector instance. Passing this lets the nested
        // provider read pageModule, which is already assigned on the line above.
        this.store = dagger.internal.DoubleCheck.provider(new BirthdateStoreProvider<>(this));
    }

    @Override
    public final void inject(Object obj) {
        BirthdateRegisterActivity birthdateRegisterActivity = (BirthdateRegisterActivity) obj;
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(birthdateRegisterActivity, this.component.createDispatchingActivityInjector());
        birthdateRegisterActivity.store = new BirthDateInteractor(this.store.get());
        // The register use case nests a BirthdayUpdateUseCase built from the profile API builder
        // and the person repository returned by myPersonRepositoryOf.
        birthdateRegisterActivity.registerEditingBirthDateUseCase = new RegisterEditingBirthDateUseCase(this.component.useCaseExecutor.get(), this.store.get(), new BirthdayUpdateUseCase(this.component.useCaseExecutor.get(), this.component.profileApiBuilder(), AppComponent.myPersonRepositoryOf(this.component)));
        birthdateRegisterActivity.updateEditingBirthDateUseCase = new BirthDateSaver(this.component.useCaseExecutor.get(), this.store.get());
        birthdateRegisterActivity.homeTabChangeUseCase = new HomeTabChangeUseCase(this.component.useCaseExecutor.get(), this.component.homeTabChangeRepository.get());
        // Wraps a RecordUserEventUseCase, which is built with the user API builder rather than the
        // profile one, together with the dialog state repository from the component.
        birthdateRegisterActivity.recordBirthDateEditDialogEventUseCase = new RecordBirthDateEditDialogEventUseCase(this.component.useCaseExecutor.get(), new RecordUserEventUseCase(this.component.userApiBuilder(), this.component.useCaseExecutor.get()), this.component.birthdateRegisterDialogStateRepositoryProvider.get());
        birthdateRegisterActivity.actionLogger = AppComponent.actionLoggerOf(this.component);
    }

    public static final class BirthdateStoreProvider<T> implements dagger.internal.Provider<T> {
        public final BirthdateRegisterActivityMembersInjector injector;

        public BirthdateStoreProvider(BirthdateRegisterActivityMembersInjector injector) {
            this.injector = injector;
        }

        @Override
        public final T get() {
            MyPageStabilityMarker pageModule = injector.pageModule;
            // Makes a new BirthDateRepository on each call. Only the DoubleCheck wrapper limits it
            // to one per injector.
            return (T) new BirthDateRepository();
        }
    }
}
