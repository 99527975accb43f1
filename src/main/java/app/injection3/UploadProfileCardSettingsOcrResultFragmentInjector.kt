/*
 * Populates an UploadProfileCardSettingsOcrResultFragment using two components. The settings
 * component gives the android injector and the screen and navigation actions, while appComponent
 * supplies the data sources for the view-model factory. The factory gets the profile card photo
 * list selected at inject time, a use case for saving the basic profile and an OCR recognizer over
 * card images.
 */
package app.injection3

import app.usecase.profile.SaveRegistrableBasicProfileUseCase
import app.recognition.PersonalCardImagesRepository
import dagger.android.AndroidInjector
import dagger.android.support.DaggerFragment_MembersInjector
import net.dorviria.component.upload_card.ui.settings.ocrresult.UploadProfileCardSettingsOcrResultFragment
import net.dorviria.component.upload_card.ui.settings.ocrresult.UploadProfileCardSettingsOcrResultViewModel
import net.dorviria.domain.card.Card
import card.ocr.ProfileCardOcrRecognitionUseCase as CardOcrRecognizer
import photolist.PhotoDataListSelector

class UploadProfileCardSettingsOcrResultFragmentInjector(
        val appComponent: AppComponent,
        val component: UploadProfileCardSettingsComponent
) : AndroidInjector<Any> {

    override fun inject(fragment: Any) {
        val fragment = fragment as UploadProfileCardSettingsOcrResultFragment
        val component = component

        DaggerFragment_MembersInjector.injectAndroidInjector(fragment, component.dispatchingAndroidInjector())
        fragment.firstSettingAction = component.settingsScreenProvider.get()
        fragment.navigationAction = component.settingsNavigatorProvider.get()
        // getPhotoDataList(Card.CardKind.Profile) is called during injection, and its result is
        // what the factory receives. The photo store is reached through component.appComponent,
        // while the other two arguments use this injector's own appComponent.
        fragment.factory = UploadProfileCardSettingsOcrResultViewModel.Factory(
              PhotoDataListSelector(component.appComponent.profileCardImageByteStoreProvider.get()).getPhotoDataList(Card.CardKind.Profile),
              SaveRegistrableBasicProfileUseCase(appComponent.basicProfileRepositoryProvider.get()),
              CardOcrRecognizer(PersonalCardImagesRepository(appComponent.cardImageApi()))
        )
        fragment.actionLogger = AppComponent.actionLogger(appComponent)
    }
}
