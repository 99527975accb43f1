/*
 * Continues a person-specific chain with a follow-up Single that kind selects. With kind 0 it
 * ignores its input and starts the owner's skill tagging reload; otherwise it treats its input as
 * a Boolean and either fetches shared contacts for the team or defers CardRegistrationAction.
 */
package app.chat.wiring

import app.injection3.MemoEditInjector
import app.lookup.ConsumeJsonNodeFunction
import app.lookup.ForbiddenOrNotFoundHandler
import app.lookup.PersonContactsRefreshUseCase
import fq.CardRegistrationAction
import net.dorviria.domain.person.PersonId
import usecase.ParamUseCase
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * kind chooses both the branch and the type owner is cast to: 0 needs GalriLiaListLoader, any
 * other value needs PersonContactsRefreshUseCase.
 */
class PersonActionMapper(
    val owner: ParamUseCase<*, *>,
    val value: PersonId,
    val kind: Int,
) : Function<Any, Any> {
    override fun apply(t: Any): Any {
        return when (kind) {
            0 -> {
                (owner as GalriLiaListLoader).loadGalriLiaListUseCase.singleFor(value)
            }
            else -> {
                // Every non-zero kind comes here, and an input that isn't a Boolean throws
                // ClassCastException.
                val enabled = t as Boolean
                val useCase = owner as PersonContactsRefreshUseCase
                if (enabled) {
                    val api = useCase.apiProvider.create(useCase.apiProvider.errorHandler)
                    val teamId = useCase.eightTeamTeamIdRepository.requireTeamId()
                    val call = api.fetchSharedContacts(teamId.rawValue, value.value)
                    // MemoEditInjector sees the raw response before ConsumeJsonNodeFunction maps
                    // it.
                    val jsonNode =
                        call.doOnSuccess(MemoEditInjector(useCase, value)).map(ConsumeJsonNodeFunction.instance)
                    // Errors from the fetch, from MemoEditInjector or from the mapping are passed
                    // to ForbiddenOrNotFoundHandler, and the value it returns replaces them.
                    jsonNode.onErrorReturn(ForbiddenOrNotFoundHandler(useCase, value))
                } else {
                    // fromCallable defers CardRegistrationAction until subscription.
                    Single.fromCallable(CardRegistrationAction(useCase, value, 1))
                }
            }
        }
    }
}
