/*
 * Wires every field that EditCardInfoActivity receives here, building its use cases from
 * AppComponent's shared providers and from one editing-card store provider held by this injector.
 * inject first hands the activity the component's dispatching injector and then assigns the fields
 * one by one. Each use case is constructed fresh on every call, with its own read of the use-case
 * dispatcher provider. The save, both career-date and initialize use cases, and the activity
 * itself all take their store from editingCardInfoProvider. Whether they share one store is
 * decided by the asScoped wrapper, because EditCardInfoStoreProvider's get() builds a new store
 * every time.
 */
package app.injection3

import app.image2.PersonContactUpdateUseCase
import editcard.CardEditRepository
import editcard.CareerDateFromUseCase
import editcard.CareerDateToUseCase
import editcard.EditingCardDiffUseCase
import editcard.EditingCardInfoSaveUseCase
import editcard.EditingCardInfoSubmitter
import app.persondetail.injection.EditCardInfoModule
import dagger.android.AndroidInjector
import app.card.MyProfileBirthdayUseCase
import net.dorviria.component.personDetail.ui.editCardInfo.EditCardInfoActivity
import net.dorviria.domain.card.EditingCardInfo
import option.NoneOption
import option.Option
import app.background.ProfileSyncUseCase
import providers.ModuleHelpers
import providers.ScopedProvider
import providers.ScopedProviders
import observable.store.BehaviorStore

class EditCardInfoActivityInjector(
        val component : AppComponent,
        val module : EditCardInfoModule
) : AndroidInjector<EditCardInfoActivity> {
    /**
     * All five reads in inject come from this one provider: the store, the save use case, both
     * career-date use cases and the initialize use case. Each new store starts as NoneOption.NONE.
     */
    val editingCardInfoProvider =  ScopedProviders.asScoped<BehaviorStore<Option<EditingCardInfo>>>(
            EditCardInfoStoreProvider(
                    this
            )
    )

    override fun inject(instance : EditCardInfoActivity) {
        // Runs before any field is assigned and gives the activity the component-wide dispatching
        // injector as the AndroidInjector it exposes to its fragments.
        dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, component.dispatchingAndroidInjector())

        // Only this read and the one for the initialize use case pass through
        // checkProvidesNotNull; the save and career-date reads hand the store over directly.
        instance.editingCardInfoStore = ModuleHelpers.checkProvidesNotNull(
                editingCardInfoProvider.get()
        )

        instance.eightImageLoader = component.eightImageLoader()

        instance.actionLogger = AppComponent.actionLogger(component)

        // Built from the people API builder, the person deleter and the person DAO, with no access
        // to the editing-card store.
        instance.deleteCardUseCase = PersonContactUpdateUseCase(
                component.useCaseDispatcherProvider.get(),
                component.peopleApiBuilder(),
                component.personDeleterProvider.get(),
                component.personDaoProvider.get()
        )

        // Friend cards go through the invitation API builder and the database opener, and this use
        // case touches both the card and person DAOs.
        instance.updateFriendCardUseCase = EditingCardInfoSubmitter(
                component.useCaseDispatcherProvider.get(),
                AppComponent.invitationApiBuilderOf(component),
                component.databaseOpenerProvider.get(),
                component.cardDaoProvider.get(),
                component.personDaoProvider.get()
        )

        // My-card updates need a nested chain: MyProfileBirthdayUseCase wraps a ProfileSyncUseCase
        // that reads the live Realm, the display-card conditions store and the profile API, so the
        // dispatcher provider is read twice for this one field.
        instance.updateMyCardUseCase = EditingCardDiffUseCase(
                component.useCaseDispatcherProvider.get(),
                component.myCardsApiBuilder(),
                component.databaseOpenerProvider.get(),
                component.personDaoProvider.get(),
                component.cardDaoProvider.get(),
                AppComponent.createLoadMyCardsUseCase(component),
                MyProfileBirthdayUseCase(
                        component.useCaseDispatcherProvider.get(),
                        ProfileSyncUseCase(
                                component.liveRealm.get(),
                                component.displayCardConditionsStoreProvider.get(),
                                component.profileApi()
                        )
                )
        )

        instance.updateCardInfoStorageUseCase = EditingCardInfoSaveUseCase(
                component.useCaseDispatcherProvider.get(),
                editingCardInfoProvider.get()
        )

        instance.updateEditingCareerFromDateUseCase = CareerDateFromUseCase(
                component.useCaseDispatcherProvider.get(),
                editingCardInfoProvider.get()
        )

        instance.updateEditingCareerToDateUseCase = CareerDateToUseCase(
                component.useCaseDispatcherProvider.get(),
                editingCardInfoProvider.get()
        )

        instance.activityIntentResolver = component.activityIntentResolverProvider.get()

        instance.initializeCardInfoStorageUseCase = CardEditRepository(
                component.useCaseDispatcherProvider.get(),
                component.cardDaoProvider.get(),
                ModuleHelpers.checkProvidesNotNull(editingCardInfoProvider.get())
        )
    }
    /**
     * Supplies a BehaviorStore holding NoneOption.NONE. The cast to T is unchecked because of erasure,
     * so this provider must only back BehaviorStore<Option<EditingCardInfo>>, as declared above.
     */
    class EditCardInfoStoreProvider<T> : ScopedProvider<T> {

        val owner : EditCardInfoActivityInjector

        constructor(owner : EditCardInfoActivityInjector) : super()
        {
            this.owner = owner
        }

        override fun get() : T {
            // A new store is built on every call and nothing in this class keeps it, so any
            // sharing comes only from the asScoped wrapper.
            return BehaviorStore<Option<EditingCardInfo>>(NoneOption.NONE) as T
        }
    }
}
