/*
 * Prepares a person's card data, choosing the work by relation: nothing for the user themself, or
 * a chain that syncs contact exchange dates from the API into the local database and then reads
 * the person back. Every path emits Unit, so callers learn only that the work finished, because
 * the loaded person is dropped at the end.
 */
package app.background

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.api.ApiBuilder
import app.api.PeopleApi
import app.cardimage.doOnErrorWeakSingle
import app.database.DatabaseOpener
import app.db.CardDao
import app.db.PersonDao
import app.db.SQLitePerson
import app.rx.zip.observeOnMainObservable
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.person.PersonId
import enums.UserRelation
import photo.PersonPhotoRepository
import io.reactivex.rxjava3.core.Observable

/**
 * 名刺を用意する
 * ME EIGHT FRIEND のそれぞれを
 * 取得することができる
 */
@StabilityInferred(parameters = 0)
class PersonCardLoader(
  val apiProvider: ApiBuilder<PeopleApi>,
  val databaseHelper: DatabaseOpener,
  val personDao: PersonDao,
  val cardDao: CardDao,
  val loadFriendCardUseCase: FriendCardLoader,
  val loadPhotoUrlUseCase: PersonPhotoRepository,
  val loadEightCardsUseCase: PersonCardsLoader
){
  fun loadCards(context: Context, personId: PersonId, kind: UserRelation): Observable<Unit> {
    return when(kind) {
      // The user's own card needs no loading, so this emits one Unit at once.
      UserRelation.ME -> Observable.just(Unit)
      UserRelation.EIGHT_USER -> {
        val personIdLong = personId.value
        // The card set loads first, then the dates are synced and saved, then the database is
        // read; the read comes after the save, so it sees the updated row.
        loadEightCardsUseCase.singleFor(PersonId(personIdLong))
          .toObservable()
          .flatMap(CardSetSyncMapper(this, personIdLong), Int.MAX_VALUE)
          .map(
            PersonFetchMapper(this, personIdLong)
          )
          .observeOnMainObservable()
          .doOnErrorWeakSingle(context)
          .map(CardListDoneMapper)
      }

      UserRelation.FRIEND -> {
        val personIdLong = personId.value
        // This follows the same pipeline as EIGHT_USER, except that the friend card's id is first
        // discarded to Unit.
        loadFriendCardUseCase.loadFriendCard(personIdLong)
          .map(CardIdDoneMapper)
          .toObservable()
          .flatMap(FriendSyncMapper(this, personIdLong), Int.MAX_VALUE)
          .map(
            FriendFetchMapper(this, personIdLong)
          )
          .observeOnMainObservable()
          .doOnErrorWeakSingle(context)
          .map(FriendCardDoneMapper)
      }

    }
  }


      private object CardListDoneMapper : Function<SQLitePerson, Unit> {
        override fun apply(t: SQLitePerson) {}
      }

  private object FriendCardDoneMapper : Function<SQLitePerson, Unit> {
    override fun apply(t: SQLitePerson) {}
  }


}
