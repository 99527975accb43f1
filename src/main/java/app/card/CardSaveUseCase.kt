/*
 * Builds a Single that runs CardSaveAction with this use case's DAOs and context when it is
 * subscribed.
 */
package app.card

import android.content.Context
import app.db.CardDao
import app.db.PersonRepository
import com.fasterxml.jackson.databind.JsonNode
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class CardSaveUseCase(
  override val dispatcher: UseCaseExecutor,
  val cardDao: CardDao,
  val personDao: PersonRepository,
  val context: Context
) : ParamUseCase<JsonNode, Long> {
  override fun singleFor(json: JsonNode): Single<Long> {
    // Each subscription repeats the whole save.
    return Single.create(CardSaveAction(this, json))
  }
}
