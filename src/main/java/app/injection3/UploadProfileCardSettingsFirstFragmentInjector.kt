package app.injection3

import cardregistration.CardRegistrationKind
import fq.SelectedCardKindHandler
import dagger.android.AndroidInjector
import net.dorviria.component.upload_card.ui.settings.UploadProfileCardSettingsFirstFragment
import net.dorviria.domain.card.Card
import option.Option
import photolist.PhotoDataListSelector
import providers.ModuleHelpers
import valuestore.ValueStore

class UploadProfileCardSettingsFirstFragmentInjector(
        val component : AppComponent,
        val subcomponent : UploadProfileCardSettingsComponent
) : AndroidInjector<Any> {

    override fun inject(instance : Any) {
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance as UploadProfileCardSettingsFirstFragment, subcomponent.dispatchingAndroidInjector())
        // Its dispatcher comes from subcomponent.appComponent, not from component.
        instance.updateProfileCardSettingKindUseCase = SelectedCardKindHandler(
                subcomponent.appComponent.useCaseDispatcherProvider.get(),
                subcomponent.settingKindRepositoryProvider.get()
        )
        // The photo store is always created for Card.CardKind.Profile.
        instance.photoDataStore = ModuleHelpers.checkProvidesNotNull(
                PhotoDataListSelector(subcomponent.appComponent.photoDataSourceProvider.get()).create(
                        Card.CardKind.Profile
                )
        )

        instance.firstSettingAction = subcomponent.firstSettingActionProvider.get()

        instance.actionBarNavigationAction = subcomponent.actionBarNavigationActionProvider.get()

        // Only ValueStore is checked at runtime. The Option<CardRegistrationKind> type argument is
        // erased and goes unchecked.
        instance.selectedCardRegistrationKindStore =
                subcomponent.selectedCardRegistrationKindStore() as ValueStore<Option<CardRegistrationKind>>

        instance.actionLogger = AppComponent.actionLogger(component)
    }
}
