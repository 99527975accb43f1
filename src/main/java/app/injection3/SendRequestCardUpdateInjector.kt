// personId of ProfileCardDetailActivity is internal to the person detail module
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.injection3

import app.chat.wiring.PersonApiRequestUseCase as RequestCardUpdateUseCase
import dagger.android.AndroidInjector
import app.memo2.PersonDetailFetcher as LinkRequestStatusUseCase
import app.person2.ContactRequestStatus as LinkRequestStatus
import net.dorviria.component.personDetail.ui.detail.actions.PersonDetailRequestCardUpdateFragment
import net.dorviria.domain.person.PersonId
import io.reactivex.rxjava3.functions.Consumer

/**
 * Holds two roles picked by its contents. As a Consumer, payload is a LinkRequestStatusUseCase and
 * dependencies is a PersonId. As an injector, payload is AppComponentImpl and dependencies is
 * PersonDetailComponentImpl.
 */
class SendRequestCardUpdateInjector(
    @JvmField val payload: Any?,
    @JvmField val dependencies: Any?,
) : AndroidInjector<Any?>, Consumer<Any?> {

    /**
     * Ignores the emitted value and sets this person's link request status to NONE.
     */
    override fun accept(o: Any?) {
        (payload as LinkRequestStatusUseCase).personDetailRepository.setStatus(dependencies as PersonId, LinkRequestStatus.NONE)
    }

    override fun inject(instance: Any?) {
        val fragment = instance as PersonDetailRequestCardUpdateFragment
        val personDetailComponent = dependencies as PersonDetailComponentImpl
        dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(fragment, personDetailComponent.fragmentInjector())
        val id = personDetailComponent.activityModule.activity.personId
        // A null personId throws here, after the android injector is set.
        dagger.internal.Preconditions.checkNotNull(id)
        fragment.personId = id

        val component = payload as AppComponentImpl
        fragment.useCaseDispatcher = component.useCaseDispatcherProvider.get()

        // The use case gets its own dispatcher get(). Its constructor takes the service holder
        // first and the dispatcher second.
        val dispatcher = component.useCaseDispatcherProvider.get()
        val personServiceHolder = component.personServiceHolder()
        fragment.requestCardUpdateUseCase = RequestCardUpdateUseCase(personServiceHolder, dispatcher)
    }
}
