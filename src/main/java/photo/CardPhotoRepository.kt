/*
 * Use case that loads the stored photo file for a card kind, emitting an Option so that a missing
 * photo is not an error.
 */
package photo

import androidx.compose.runtime.internal.StabilityInferred
import io.reactivex.rxjava3.core.Single
import java.io.File
import net.dorviria.datasource.sqlite.PhotoDataStore
import net.dorviria.domain.card.Card
import option.Option
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.schedulers.Schedulers

@StabilityInferred(parameters = 0)
class CardPhotoRepository(override val dispatcher: UseCaseExecutor,
                               internal val photoDataDao: PhotoDataStore) : ParamUseCase<Card.CardKind, Option<File>> {

    /**
     * The store read waits until subscription and then runs on the IO scheduler, off the caller's
     * thread.
     */
    override fun singleFor(cardKind: Card.CardKind): Single<Option<File>> =
            Single.fromCallable<Option<File>> { photoDataDao.getPhoto(cardKind) }.subscribeOn(Schedulers.io())
}
