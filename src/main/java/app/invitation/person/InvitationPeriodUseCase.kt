package app.invitation.person

import android.os.Parcelable
import app.api.ApiBuilder
import app.api.FriendCardApi
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import java.text.SimpleDateFormat
import java.util.Locale
import net.dorviria.component.invitation.InvitationPeriod
import net.dorviria.domain.person.PersonId
import observable.store.ValueSink
import option.Option
import usecase.ParamUseCase
import usecase.ProgressType
import usecase.UseCaseExecutor

/**
 * Loads the people who can be invited (those exchanged in the given period, or all of them) and
 * hands their ids to the candidate storage. No candidates fails the load, which the screen shows
 * as the no-card dialog.
 */
class InvitationPeriodUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<FriendCardApi>,
    private val candidatePersonIds: ValueSink<List<PersonId>>,
) : ParamUseCase<Option<Parcelable>, Unit> {

    override fun singleFor(t1: Option<Parcelable>): Single<Unit> {
        val api = apiProvider.create()
        val request = when (val period = t1.getOrNull()) {
            is InvitationPeriod -> {
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                api.fetchInvitationCandidatesBetween(format.format(period.from), format.format(period.to))
            }
            else -> api.fetchInvitationCandidates()
        }
        return request.map { json ->
            val ids = personIdsOf(json)
            if (ids.isEmpty()) throw NoSuchElementException("no invitation candidates")
            candidatePersonIds.emit(ids)
        }
    }

    /** {"person_ids": [1, 2, ...]}, in the order the server lists them. */
    private fun personIdsOf(json: JsonNode): List<PersonId> =
        json.path("person_ids").map { PersonId(it.asLong()) }
}
