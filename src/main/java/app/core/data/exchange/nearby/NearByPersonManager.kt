package app.core.data.exchange.nearby

import android.app.Activity
import android.content.Context
import android.net.Uri
import app.core.common.applySingleSchedulers
import app.core.common.lifecycle.disposable.AutoDisposable
import app.core.common.lifecycle.disposable.AutoDisposeDelegate
import app.core.data.exchange.publish.NearByPublisher
import app.core.data.exchange.publish.NearByToken
import app.core.shared.domain.usecase.PeopleUseCase
import app.core.shared.domain.usecase.SmartExchangeUseCase
import app.core.shared.domain.usecase.TokenData
import app.core.storage.dao.PersonDao
import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.gms.nearby.messages.Message
import com.google.common.base.Optional
import exchange.ExchangeResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.store.profile.MyProfile

/**
 * The users found nearby, in the order found (a list the screen shows), with the exchange with each; and what this
 * device publishes (my card with my exchange token). Read and changed on the main thread.
 */
class NearByPersonManager(
    activity: Activity,
    private val smartExchangeUseCase: SmartExchangeUseCase,
    private val myProfile: MyProfile,
    private val personDao: PersonDao,
    private val peopleUseCase: PeopleUseCase,
) : AbstractList<NearByPerson>(), AutoDisposable by AutoDisposeDelegate() {
    val context: Context = activity
    val nearBy = NearByClient(activity)
    val publisher = NearByPublisher(smartExchangeUseCase)

    private val persons = mutableListOf<NearByPerson>()
    private val changes = PublishSubject.create<Unit>()
    /** The persons whose profile the user asked to see. */
    val profileRequests: PublishSubject<Long> = PublishSubject.create()

    override val size: Int get() = persons.size

    override fun get(index: Int): NearByPerson = persons[index]

    /** An item on each change of the list or of a person's exchange. */
    fun updates(): Observable<Unit> = changes

    /** Whether [payload] is from a device not yet in the list (and not my own). */
    fun isNewPerson(payload: JsonNode): Boolean =
        payload["person_id"].asLong() != myProfile.personId && persons.none { it.token.code == payload["token"].asText() }

    /** The person [payload] describes; already exchanged when they are in my contacts. */
    fun findPerson(payload: JsonNode): Observable<NearByPerson> = Observable.fromCallable {
        val personId = payload["person_id"].asLong()
        NearByPerson(
            personId, TokenData(payload["token"].asText(), payload["published_at"].asText()),
            payload["name"].asText(), payload["company_name"].asText(), payload["department"].asText(), payload["title"].asText(),
            Optional.fromNullable(payload["image_url"]?.asText()?.takeIf { it.isNotEmpty() }?.let(Uri::parse)),
            if (personDao.loadPerson(personId, false) != null) NearByPerson.PersonStatus.Exchanged(ExchangeResult.ExchangeStatus.ALREADY_EXCHANGED)
            else NearByPerson.PersonStatus.NotExchanged(),
        )
    }

    fun addPerson(person: NearByPerson) {
        persons += person
        changes.onNext(Unit)
    }

    /** What this device publishes for [token]: my card and the token. */
    fun payloads(token: NearByToken): Observable<List<JsonNode>> = Observable.fromCallable {
        listOf<JsonNode>(ObjectMapper().createObjectNode()
            .put("token", token.data.code).put("published_at", token.data.publishedAt).put("person_id", myProfile.personId)
            .put("name", myProfile.fullName).put("company_name", myProfile.companyName)
            .put("department", myProfile.department).put("title", myProfile.title))
    }

    fun toPayload(payload: JsonNode): String = payload.toString()

    fun publish(message: Message): Observable<NearByClient.PublishState> = nearBy.publish(message)

    /** The listed person [personId] (who exchanged with my token), once their profile is in the local store. */
    fun fetchCompletedPerson(personId: Long): Observable<NearByPerson> =
        peopleUseCase.singleFor(PersonId(personId)).toObservable()
            .flatMap { Observable.fromIterable(persons.filter { it.personId == personId }) }

    fun updateCompletedPerson(person: NearByPerson) {
        person.status = NearByPerson.PersonStatus.Exchanged(ExchangeResult.ExchangeStatus.EXCHANGED_NOW)
        changes.onNext(Unit)
    }

    /** Exchanges cards with [person] through their published token. */
    fun addContact(person: NearByPerson) {
        person.status = NearByPerson.PersonStatus.Connecting
        changes.onNext(Unit)
        smartExchangeUseCase.exchange(person.token).applySingleSchedulers().subscribe({
            person.status = NearByPerson.PersonStatus.Exchanged(it.status)
            changes.onNext(Unit)
        }, {
            person.status = NearByPerson.PersonStatus.ExchangeFailed(it)
            changes.onNext(Unit)
        }).autoDispose()
    }

    fun showProfile(person: NearByPerson) = profileRequests.onNext(person.personId)
}
