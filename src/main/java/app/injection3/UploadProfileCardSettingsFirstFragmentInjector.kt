/*
 * Sets UploadProfileCardSettingsFirstFragment's kind use case, photo and kind stores, actions and
 * logger. Most of these come from UploadProfileCardSettingsComponent and its appComponent, and
 * only the action logger comes from the injector's own component.
 */
package app.injection3

import profile2.CareerPosition as CardRegistrationKind
import fq.SelectedCardKindHandler
import dagger.android.AndroidInjector
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsFirstFragment
import net.dorviria.domain.card.Card
import option.Option
import photolist.PhotoDataListSelector
import providers.ModuleHelpers
import observable.store.StateSource as ValueStore

class UploadProfileCardSettingsFirstFragmentInjector(
        val component : AppComponent,
        val subcomponent : UploadProfileCardSettingsComponent
) : AndroidInjector<Any> {

    override fun inject(instance : Any) {
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance as UploadProfileCardSettingsFirstFragment, subcomponent.dispatchingAndroidInjector())
        instance.updateProfileCardSettingKindUseCase = SelectedCardKindHandler(
                subcomponent.appComponent.useCaseDispatcherProvider.get(),
                subcomponent.cardRegistrationKindStoreProvider.get()
        )
        // also returns the photo data list itself, so checkProvidesNotNull only inspects it and
        // its result is discarded. The list is the one chosen for Card.CardKind.Profile.
        instance.photoDataStore =
                PhotoDataListSelector(subcomponent.appComponent.photoDataStoreProvider.get()).getPhotoDataList(
                        Card.CardKind.Profile
                ).also { ModuleHelpers.checkProvidesNotNull(it) }

        instance.firstSettingAction = subcomponent.settingsScreenProvider.get()

        instance.actionBarNavigationAction = subcomponent.settingsNavigatorProvider.get()

        // At runtime the cast checks only the StateSource type. The Option<CardRegistrationKind>
        // argument is erased, so a wrong element type would surface only later, when a value is
        // read.
        instance.selectedCardRegistrationKindStore =
                subcomponent.selectedCardRegistrationKindStore() as ValueStore<Option<CardRegistrationKind>>

        instance.actionLogger = AppComponent.actionLogger(component)
    }
}
