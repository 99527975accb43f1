/*
 * Saves a person's memo. PersonalMemoTask, built from the memo text and option, runs as a
 * callable. PersonMemoFallback turns its result into a stream of JSON responses. PersonMemoSaver
 * writes each response to the local database before it is reduced to Unit. The saver reads this
 * repository's DAOs and database opener.
 */
package app.memo2

import android.content.Context
import app.api.ApiBuilder
import app.api.PeopleApi
import app.database.DatabaseOpener
import app.db.CardDao
import app.db.ImageMemoRepository
import app.db.MemoRepository
import app.text.CountryDependentSettings
import app.chat.hiring.PersonalMemoTask
import net.dorviria.domain.person.PersonId
import option.Option
import usecase.ThreeParamUseCase
import usecase.UseCaseExecutor
import personmemo.PersonMemoFallback
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class PersonMemoRepository(
        override val dispatcher: UseCaseExecutor,
        val apiProvider: ApiBuilder<PeopleApi>,
        val context: Context,
        val countryDependentSettings: CountryDependentSettings,
        val memoDao: MemoRepository,
        val imageMemoDao: ImageMemoRepository,
        val dbHelper: DatabaseOpener,
        val cardDao: CardDao
) : ThreeParamUseCase<PersonId, String, Option<Any>, Unit> {

    /**
     * singleOrError fails the Single when the stream ends with no item or emits more than one, so
     * exactly one response is expected; subscribeOn starts the callable on Schedulers.io.
     */
    override fun singleFor(param1: PersonId, param2: String, param3: Option<Any>): Single<Unit> =
            Single.fromCallable(PersonalMemoTask(this, param2, param3, 1)).flatMapObservable(PersonMemoFallback(this, param1)).doOnNext(PersonMemoSaver(this, param1)).map(MemoJsonDiscardMapper).singleOrError().subscribeOn(Schedulers.io())

    override val executor get() = dispatcher
}
