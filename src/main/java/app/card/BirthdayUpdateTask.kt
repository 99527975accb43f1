/*
 * Writes the given birthday onto the entity returned by findAllEntities, inside one realm manager
 * transaction.
 */
package app.card

import io.reactivex.rxjava3.functions.Action
import java.util.Date

class BirthdayUpdateTask(val repository: BirthdayUpdateUseCase, val birthday: Date) : Action {
  override fun run() {
    repository.myPersonRepository.realmManager.executeTransaction { realm -> findAllEntities(realm).birthday = birthday }
  }
}
