package app.card2

import app.db.CardDao
import app.myprofile2.DisplayCardConditionsStore
import ixrolia.asChangesetObservable
import app.realm.LiveRealm
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class MeInfoRepository(
    val cardDao: CardDao,
    val displayCardConditionsRepository: DisplayCardConditionsStore,
    val realmManager: LiveRealm
) {
    // emits the cards once at start and again on every profile card change
    fun observeMeCard() = cardDao.asObservable()
        .filter(ProfileCardFilter)
        .map(DiscardCardEvent)
        .startWithItem(Unit)
        .observeOn(Schedulers.io())
        .map { cardDao.getKindZeroCards() }

    /**
     * All three sources are reduced to Unit first, so they share one element type for Observable.mergeArray.
     */
    fun observeCardUpdates(): Observable<Unit> {
        val profileCardObservable = realmManager.asChangesetObservable(QueryMeCards())
            .map(DiscardChangeSet)
        val cardDaoObservable = cardDao.asObservable()
            .filter(ProfileCardFilter)
            .map(DiscardCardEvent)
        // The contents of the condition list are dropped; only its emissions count here.
        val displayCardConditionsObservable = displayCardConditionsRepository.read().distinctUntilChanged()
            .map(DiscardListEvent)
        return Observable.mergeArray(profileCardObservable, cardDaoObservable, displayCardConditionsObservable)
    }
}
