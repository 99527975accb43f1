package app.card

import mc.a_2
import java.util.Date

class BirthdayUpdateTask(val repository: BirthdayUpdateUseCase, val birthday: Date) : a_2 {
  override fun run() {
    // Writes the same Date that was sent to the server into the local store.
    repository.myPersonRepository.realmManager.executeTransaction { realm -> findAllEntities(realm).birthday = birthday }
  }
}
