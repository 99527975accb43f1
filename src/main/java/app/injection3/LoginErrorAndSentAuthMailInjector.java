/*
 * One members injector serving two targets, selected by the variant fixed in the constructor;
 * inject casts to the matching type and throws ClassCastException for any other. Each branch
 * starts by setting the Dagger Android injector from the app component's dispatching injector,
 * then assigns the remaining fields of that target.
 */
package app.injection3;

import dagger.android.AndroidInjector;
import net.dorviria.common.ui.dialogs.LoginErrorDialogFragment;
import net.dorviria.component.onboarding.ui.SentAuthMailActivity;
import app.onboarding.TalteTecCheck;
import app.onboarding.PhotoDataClearTask;
import app.onboarding.SaveOnBoardingStepUseCase;
import app.onboarding.SettingFlagResetTask;
import photo.CardPhotoRepository;

public final class LoginErrorAndSentAuthMailInjector implements AndroidInjector {
    // 0 injects the login error dialog, anything else the sent auth mail activity.
    public final int variant;
    public final AppComponent component;

    public LoginErrorAndSentAuthMailInjector(AppComponent appComponent, int i) {
        this.variant = i;
        this.component = appComponent;
    }

    @Override
    public final void inject(Object obj) {
        switch (this.variant) {
            case 0:
                LoginErrorDialogFragment loginErrorDialogFragment = (LoginErrorDialogFragment) obj;
                dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(loginErrorDialogFragment, this.component.createDispatchingActivityInjector());
                loginErrorDialogFragment.environmentConfiguration = this.component.environmentConfigurationProvider.get();
                return;
            default:
                SentAuthMailActivity sentAuthMailActivity = (SentAuthMailActivity) obj;
                dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(sentAuthMailActivity, this.component.createDispatchingActivityInjector());
                // Each inject call builds new use cases; the mail auth check gets its own new
                // CardPhotoRepository over the photo DAO, next to the API provider and shared
                // preferences.
                sentAuthMailActivity.checkMailAuthUseCase = new TalteTecCheck(this.component.dispatcher.get(), this.component.apiProvider2(), new CardPhotoRepository(this.component.dispatcher.get(), this.component.photoDataDao.get()), this.component.sharedPreferences());
                // The activity also receives the dispatcher directly, alongside the use cases that
                // were built with it.
                sentAuthMailActivity.useCaseDispatcher = this.component.dispatcher.get();
                sentAuthMailActivity.actionLogger = AppComponent.actionLoggerOf(this.component);
                // The OCR-result deletion field receives a SettingFlagResetTask built only from
                // the dispatcher and shared preferences, not from the photo DAO.
                sentAuthMailActivity.deleteOCRResultDataUseCase = new SettingFlagResetTask(this.component.dispatcher.get(), this.component.sharedPreferences());
                sentAuthMailActivity.deletePhotoUseCase = new PhotoDataClearTask(this.component.dispatcher.get(), this.component.photoDataDao.get());
                // The onboarding step use case is built over the step repository obtained through
                // AppComponent.stepRepositoryOf.
                sentAuthMailActivity.updateOnBoardingBeforeProfileCardCreatedStepUseCase = new SaveOnBoardingStepUseCase(this.component.dispatcher.get(), AppComponent.stepRepositoryOf(this.component));
                return;
        }
    }
}
