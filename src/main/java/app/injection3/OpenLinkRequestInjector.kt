// personId of ProfileCardDetailActivity is internal to the person detail module
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.injection3

import app.persondetail.injection.PersonDetailRequestModule as OpenLinkRequestMenuFragmentModule
import app.api.TeamNetworkApi as SearchService
import dagger.android.AndroidInjector
import app.memo2.PersonLinkRequester as SendLinkRequestUseCase
import linkrequestdialog.ShouldSentLinkRequestDialogShowUseCase
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailOpenLinkRequestMenuFragment
import net.dorviria.component.personDetail.ui.profile.ProfileCardDetailActivity
import persondetailstore.RequestAcceptTypeStore
import person.header.FollowAttentionDialogStore as SentLinkRequestDialogShowStore
import search.EmptyKeywordCallable
import app.injection3.CsvDownloadResultConsumer as SearchResponseHandler
import app.cache.EightTeamSearchUseCase as SearchUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Payload and dependencies are untyped, and their meaning depends on which public constructor was
 * used. The search constructor supplies a keyword and a SearchUseCase for apply. The component
 * constructor supplies AppComponentImpl and PersonDetailComponentImpl for inject.
 */
class OpenLinkRequestInjector internal constructor(
    @JvmField val payload: Any?,
    @JvmField val dependencies: Any?,
) : AndroidInjector<Any?>, Function<Any?, Any?> {

    /**
     * Search form: only apply can use an instance built this way.
     */
    constructor(keyword: String, searchUseCase: SearchUseCase) : this(keyword as Any?, searchUseCase as Any?)

    // The module argument is not used by this injector
    constructor(
        component: AppComponentImpl,
        personDetailComponent: PersonDetailComponentImpl,
        @Suppress("UNUSED_PARAMETER") module: OpenLinkRequestMenuFragmentModule,
    ) : this(component as Any?, personDetailComponent as Any?)

    /**
     * Ignores its argument and branches on the keyword. An empty keyword wraps
     * EmptyKeywordCallable in Single.fromCallable, so the work runs on subscription. Any other
     * keyword sends a team card search.
     */
    override fun apply(o1: Any?): Any? {
        val keyword = payload as String
        val length = keyword.length
        val searchUseCase = dependencies as SearchUseCase
        val single: Single<*>
        if (length == 0) {
            val callable = EmptyKeywordCallable(searchUseCase)
            single = Single.fromCallable(callable)
        } else {
            // The results go to the use case's team search results; the single itself gives Unit.
            val holder = searchUseCase.apiProvider
            // Builds the API from the holder's own class, then searches using the team id's raw
            // value and the keyword.
            val request = holder.create(holder.apiClass)
                .searchTeamCards(searchUseCase.eightTeamTeamIdRepository.requireTeamId().rawValue, keyword)
            val responseHandler = SearchResponseHandler(searchUseCase)
            // doOnSuccess passes the response to the handler before map drops it. A failed request
            // passes its error through unchanged.
            single = request.doOnSuccess(responseHandler).map { }

        }
        return single
    }

    /**
     * payload must be AppComponentImpl and dependencies must be PersonDetailComponentImpl, or the
     * casts throw.
     */
    override fun inject(instance: Any?) {
        val fragment = instance as PersonDetailOpenLinkRequestMenuFragment
        val personDetailComponent = dependencies as PersonDetailComponentImpl
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, personDetailComponent.fragmentInjector())
        val activity: ProfileCardDetailActivity = personDetailComponent.activityModule.activity
        val id = activity.personId
        // A null personId throws here, after only the android injector has been set.
        dagger.internal.Preconditions.checkNotNull(id)
        fragment.personId = id

        val component = payload as AppComponentImpl
        fragment.activityIntentResolver = component.activityIntentResolverProvider.get()

        val dispatcher = component.useCaseDispatcherProvider.get()
        val personServiceHolder = component.personServiceHolder()
        val linkRequestStateStore = AppComponentImpl.linkRequestStateStore(component)
        fragment.sendLinkRequestUseCase = SendLinkRequestUseCase(dispatcher, personServiceHolder, linkRequestStateStore)

        // The fragment's own dispatcher is a separate get() from the one passed to the link
        // request use case.
        fragment.useCaseDispatcher = component.useCaseDispatcherProvider.get()

        val dialogShowStore = SentLinkRequestDialogShowStore(component.storage())
        fragment.shouldSentLinkRequestDialogShowStore = dialogShowStore

        val dialogDispatcher = component.useCaseDispatcherProvider.get()
        // This is a second store over the same storage. The fragment and the use case each hold
        // their own instance.
        val useCaseDialogShowStore = SentLinkRequestDialogShowStore(component.storage())
        fragment.shouldSentLinkRequestDialogShowUseCase =
            ShouldSentLinkRequestDialogShowUseCase(dialogDispatcher, useCaseDialogShowStore)

        val storeRegistry = component.storeRegistryProvider.get()
        // The same personId is read and null-checked again, for the accept-type store.
        val requestPersonId = activity.personId
        dagger.internal.Preconditions.checkNotNull(requestPersonId)
        fragment.requestAcceptTypeStore = RequestAcceptTypeStore(requestPersonId, storeRegistry)
    }
}
