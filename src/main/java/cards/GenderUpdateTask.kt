/*
 * An action that writes the given gender into the Realm-backed profile through owner's
 * realmManager. GenderUpdater runs it only after the update request completes.
 */
package cards

import app.person.data.ProfileRealmFunction
import io.reactivex.rxjava3.functions.Action
import profile.Gender

class GenderUpdateTask(
        private val owner: GenderUpdater,
        private val gender: Gender
) : Action {
    override fun run() {
        with(owner.myPersonRepository.realmManager) {
            this.execute(ProfileRealmFunction(gender, 0))
        }
    }
}
