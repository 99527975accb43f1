package exchange3

import android.content.Context
import app.card.view.mapCardImage
import app.card.view.mapDisplayName
import app.card.view.mapUserIcon
import app.db.CardDao
import app.db.PersonRepository
import app.person2.LinkStatusIcon
import enums.UserRelation
import io.reactivex.rxjava3.core.Observable
import net.dorviria.domain.person.PersonId

/**
 * The exchanged person read from the local person store: once at subscription, and again each
 * time that person changes. Nothing is emitted while the person is not stored yet.
 */
class OnlineExchangedPersonSource(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") cardDao: CardDao,
    private val personDao: PersonRepository,
    private val personId: PersonId,
) {
    fun observe(): Observable<OnlineExchangedPerson> =
        personDao.observePerson(personId)
            .map { Unit }
            .startWithItem(Unit)
            .concatMap { Observable.fromIterable(listOfNotNull(load())) }

    private fun load(): OnlineExchangedPerson? {
        val person = personDao.loadPerson(personId.value, false) ?: return null
        val card = person.firstCard
        return OnlineExchangedPerson(
            userName = person.mapDisplayName(context),
            linkStatusIcon = LinkStatusIcon.resolve(UserRelation.of(person.personKind.value), true),
            companyName = card.companyName,
            departmentAndTitle = listOf(card.department, card.title).filter { it.isNotBlank() }.joinToString(" "),
            userIcon = person.mapUserIcon(),
            cardImage = person.mapCardImage(),
        )
    }
}
