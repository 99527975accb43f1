/*
 * Removes a label from a person on the server. Once that call completes, the same removal is made
 * in the local database.
 */
package app.label

import androidx.compose.runtime.internal.StabilityInferred
import api.ApiProvider
import api.LabelApi
import io.reactivex.rxjava3.core.Single
import kotlin.Unit
import labelling.list.LabellingDaoHolder
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId
import usecase.TwoParamUseCase
import usecase.Dispatcher

@StabilityInferred(parameters = 0)
class RemovePersonLabelUseCase(
    override val dispatcher: Dispatcher,
    private val apiProvider: ApiProvider<LabelApi>,
    val repository: LabellingDaoHolder
) : TwoParamUseCase<LabelId, PersonId, Unit> {

    /**
     * The local delete runs only when the API call completes, so a failed call leaves local data
     * unchanged. The completion is then turned into a Single of Unit.
     */
    override fun execute(labelId: LabelId, personId: PersonId): Single<Unit> =
        apiProvider.create(apiProvider.apiClass).removeTaggedPeople(labelId.value, personId.value.toString())
            .doOnComplete(RemovePersonLabelRunnable(this, labelId, personId))
            .toSingleDefault(Unit)
}
