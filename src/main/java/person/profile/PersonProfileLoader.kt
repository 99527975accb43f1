/*
 * Loads a person's profile from the local database, reloading it each time the person changes, and
 * exposes both the stream and the latest value. Each load runs on the io scheduler: it reads the
 * person row and the current job cards and assembles them into a PersonProfile. A missing person
 * yields an empty option. Results move to the main thread, where doOnNext caches the profile
 * before subscribers see it, so value reflects the last emission delivered to a subscriber.
 */
package person.profile

import app.db.CardDao
import app.db.PersonEvent
import app.db.PersonRepository
import app.db.SQLitePerson
import app.person2.PersonProfile
import app.person2.PersonProfileFlow
import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.card.Card
import net.dorviria.domain.person.PersonId
import option.NoneOption
import option.Option
import option.Options
import profile.Career
import io.reactivex.rxjava3.schedulers.Schedulers

class PersonProfileLoader(
    private val personDao: PersonRepository,
    private val cardDao: CardDao,
    private val personId: PersonId
) : PersonProfileFlow {

    /**
     * Null until the stream has emitted for a subscriber, and reset to null when a load finds no
     * person.
     */
    private var profile: PersonProfile? = null

    // Reloads the profile on every change of the person, starting with an initial load
    private val sharedProfile = personDao.observePerson(personId)
            .map { UnitMapper.apply(it) }
            .startWithItem(Unit)
            .observeOn(Schedulers.io())
            .map<Option<PersonProfile>> { _ ->
                val person = personDao.loadPerson(personId.value, false) ?: return@map Options.ofNullable(null)
                // Each job card becomes both a detail item and a Career with the same fields, both
                // lists following the dao's order; displayOrder is taken from cardDisplayNum.
                val cards = cardDao.getCurrentJobCards(personId.value)
                Options.ofNullable(
                    PersonProfile(
                        personId = personId,
                        fullName = person.firstCard.fullName,
                        photoUrl = person.photoUrl,
                        isMe = person.personKind == SQLitePerson.PersonKind.Profile,
                        linkRequestStatus = NoneOption,
                        currentJobCards = cards.map { it.toDetailItem() },
                        careers = cards.map {
                            // Career dates are parsed from the card's stored strings through
                            // Card.parseDate.
                            Career(
                                cardId = it.cardId,
                                fullName = it.fullName,
                                fullNameReading = it.fullNameReading,
                                companyId = it.companyId,
                                companyName = it.companyName,
                                companyNameReading = it.companyNameReading,
                                department = it.department,
                                title = it.title,
                                email = it.email,
                                companyPhoneNumber = it.companyPhoneNumber,
                                departmentNumber = it.departmentNumber,
                                directLineNumber = it.directLineNumber,
                                companyFaxNumber = it.companyFaxNumber,
                                mobilePhoneNumber = it.mobilePhoneNumber,
                                postalCode = it.postalCode,
                                address = it.address,
                                url = it.url,
                                entryStatus = it.entryStatus.value,
                                dateFrom = Card.parseDate(it.careerDateFrom),
                                dateTo = Card.parseDate(it.careerDateTo),
                                isPrimary = it.isPrimary,
                                displayOrder = it.cardDisplayNum
                            )
                        }
                    )
                )
            }
            .observeOnMainObservable().doOnNext(Consumer<Option<PersonProfile>> { profile = it.getOrNull() }).share()

    /**
     * hide returns the shared pipeline without exposing its type, so every subscriber still shares
     * one load chain.
     */
    override fun observe(): Observable<Option<PersonProfile>> {
        return sharedProfile.hide()
    }

    /**
     * Wraps the cached profile, giving an empty option before the first emission or after a
     * missing person.
     */
    override val value: Option<PersonProfile> get() {
        return Options.ofNullable(profile)
    }

    /**
     * Discards the event's content: only the fact that the person changed matters, since each
     * reload reads everything from the database again.
     */
    private object UnitMapper : Function<PersonEvent, Unit> {
        override fun apply(it: PersonEvent) {
        }
    }
}
