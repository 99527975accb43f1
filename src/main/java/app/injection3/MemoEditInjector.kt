// memoId is internal to the person detail module.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.injection3

import app.api.ApiBuilder
import app.api.MemoCandidateApi
import com.fasterxml.jackson.databind.JsonNode
import contactsync.SaveContactsTransaction
import dagger.android.AndroidInjector
import dagger.android.support.DaggerAppCompatActivity_MembersInjector
import functions.Consumer2
import app.lookup.PersonContactsRefreshUseCase
import app.memo2.MemoUpdateUseCase
import app.memo2.PersonMemoRepository
import net.dorviria.component.personDetail.ui.memo.MemoEditActivity
import net.dorviria.domain.person.PersonId
import app.persondetail.injection.MemoEditActivityModule
import app.image2.ImageMemoCreateUseCase
import app.image2.MemoDraftUseCase

/**
 * One class plays two unrelated roles, selected by which public constructor is used. With an
 * AppComponent and a MemoEditActivityModule it injects MemoEditActivity, and with a
 * PersonContactsRefreshUseCase and a PersonId it acts as a Consumer2 that stores a contacts
 * response. Both fields are kept as Any and cast back inside the method for that role, so calling
 * inject on a consumer-built instance, or accept on an injector-built one, throws
 * ClassCastException.
 */
class MemoEditInjector private constructor(
    val module: Any,
    val parentComponent: Any
) : AndroidInjector<Any>, Consumer2<Any> {

    /**
     * Injector role: the argument order is flipped relative to the private constructor, so the
     * component lands in parentComponent and the module in module.
     */
    constructor(parentComponent: AppComponent, module: MemoEditActivityModule) : this(
        module as Any,
        parentComponent as Any
    )

    /**
     * Consumer role: the same two fields are reused, with the refresh use case stored in module
     * and the PersonId stored in parentComponent.
     */
    constructor(module: PersonContactsRefreshUseCase, parentComponent: PersonId) : this(
        module as Any,
        parentComponent as Any
    )

    override fun inject(activity: Any) {
        val activity = activity as MemoEditActivity
        val component = parentComponent as AppComponent

        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, component.createDispatchingActivityInjector())
        val memoStoreFactory = AppComponent.memoStoreFactory(component)
        // The detail store is created for the memoId held by the module's activity, so that id
        // must be set before inject runs.
        val memoId = (module as MemoEditActivityModule).activity.memoId
        activity.memoStore = memoStoreFactory.createDetail(memoId)

        activity.repository = AppComponent.memoRepository(component)
        // createMemoUseCase is a PersonMemoRepository built here. The MemoUpdateUseCase below
        // shares most of its dependencies but takes no app context, country settings or draft
        // store.
        activity.createMemoUseCase = PersonMemoRepository(
                component.useCaseDispatcherProvider.get(),
                component.peopleApi(),
                component.getAppContext(),
                component.countryDependentSettingsProvider.get(),
                component.memoCacheProvider.get(),
                component.memoDraftStoreProvider.get(),
                component.databaseHelperProvider.get(),
                component.personCardStoreProvider.get()
        )
        activity.updateMemoUseCase = MemoUpdateUseCase(
                component.useCaseDispatcherProvider.get(),
                component.peopleApi(),
                component.memoCacheProvider.get(),
                component.databaseHelperProvider.get(),
                component.personCardStoreProvider.get()
        )
        activity.updateFenbeRaMemoUseCase = MemoDraftUseCase(
                component.useCaseDispatcherProvider.get(),
                AppComponent.fenbeRaMemoRepository(component)
        )
        val context = component.getAppContext()

        // The image memo use case gets its own ApiBuilder for MemoCandidateApi, assembled from the
        // HTTP client builder and the API configuration provider.
        activity.createFenbeRaImageMemoUseCase =
                ImageMemoCreateUseCase(
                        component.useCaseDispatcherProvider.get(),
                        context,
                        AppComponent.memoRepository(component),
                        component.countryDependentSettingsProvider.get(),
                        ApiBuilder(
                                component.httpClientBuilder(),
                                MemoCandidateApi::class.java,
                                component.apiConfigurationProvider.get()
                        )
                )
        activity.useCaseDispatcher = component.useCaseDispatcherProvider.get()
        activity.environmentConfiguration = component.environmentConfigurationProvider.get()
        activity.eightImageLoader = component.eightImageLoader()
        activity.actionLogger = AppComponent.actionLogger(component)
        activity.countryDependentSettings = component.countryDependentSettingsProvider.get()
    }

    /**
     * Reads the shared_contacts node of the JSON response and hands it, with the stored PersonId
     * and the repository, to realmManager.executeTransaction as a SaveContactsTransaction.
     * Jackson's JsonNode.get returns null when that field is absent, and that null is passed on
     * unchanged.
     */
    override fun accept(response: Any) {
        val response = response as JsonNode
        val personalContactsRepository = (module as PersonContactsRefreshUseCase).personalContactsRepository

        personalContactsRepository.realmManager.executeTransaction(
                SaveContactsTransaction(response.get("shared_contacts"), parentComponent as PersonId, personalContactsRepository))
    }
}
