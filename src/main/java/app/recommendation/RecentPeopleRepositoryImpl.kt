/*
 * Builds the list of recently displayed people who have a primary card, and republishes it when
 * cards or recent accesses change. buildRecentList reads person sections under the Recently label
 * in last-display order, flattens their entries, and maps each entry to PersonWithStatus from the
 * person row and its primary card. stream emits one build immediately, then rebuilds on the
 * computation scheduler for each event from the card DAO or RecentAccessStore's relay.
 */
package app.recommendation

import app.db.CardDao
import app.db.CardQuery
import app.db.PersonRepository
import app.db.RecentAccessStore
import app.db.SQLiteLabel
import app.db.SQLitePerson
import app.person.basic.PublicPersonBasic
import app.personlist.PersonWithStatus
import enums.UserRelation
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.label.Label
import net.dorviria.domain.person.PersonId

class RecentPeopleRepositoryImpl(
    private val personDao: PersonRepository,
    private val cardDao: CardDao,
    private val recentAccessDao: RecentAccessStore
) : RecentPeopleSource {

    /**
     * 最近表示した人のうち、主カードを持つ人の一覧を同期的に取得する
     */
    fun buildRecentList(): ArrayList<PersonWithStatus> =
        SQLiteLabel.fromLabel(Label.Recently())
            .let {
                personDao.listSections(
                    label = CardQuery(it.labelId, it.labelName),
                    orderBy = PersonRepository.SortOrder.LAST_DISPLAY
                )
            }
            .flatMap { it.contentList }
            .map { label ->
                val personId = PersonId(label.personId)
                val person = personDao.loadPerson(label.personId, false)
                // The card query runs only when the person exists; if either the person or a
                // primary card is missing, the entry becomes null and filterNotNullTo drops it.
                val primaryCard = person?.let {
                    cardDao.getCardsByPersonId(cardOwnerId = label.personId).firstOrNull { it.isPrimary }
                }
                if (primaryCard != null && person != null) {
                    // isLinked is true only for PersonKind.Eight, while personKind itself is
                    // mapped through UserRelation.of.
                    val isEight = person.personKind == SQLitePerson.PersonKind.Eight
                    PersonWithStatus(
                        publicPersonBasic = PublicPersonBasic(
                            name = primaryCard.fullName,
                            photoURL = person.photoUrl,
                            company = primaryCard.companyName,
                            department = primaryCard.department,
                            title = primaryCard.title,
                            personId = personId,
                            personKind = UserRelation.of(person.personKind.value),
                            isLinked = isEight
                        ),
                        summarizedStatus = primaryCard.entryStatus.summarizedStatus
                    )
                } else {
                    null
                }
            }
            .filterNotNullTo(ArrayList())

    /**
     * The startWithItem build runs on the caller's thread when the getter is read, not on
     * subscription, and every read creates a new chain. Later builds run after observeOn, off the
     * emitting thread.
     */
    override val stream: Flowable<List<PersonWithStatus>>
        get() = Observable.just(Unit)
            .flatMap({
                Observable.merge(cardDao.asObservable(), RecentAccessStore.eventRelay.hide())
            }, Int.MAX_VALUE)
            .observeOn(Schedulers.computation())
            .map<List<PersonWithStatus>> { buildRecentList() }
            .startWithItem(buildRecentList())
            .toFlowable(BackpressureStrategy.LATEST)
}
