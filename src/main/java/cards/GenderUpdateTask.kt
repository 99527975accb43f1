package cards

import app.person.data.ProfileRealmFunction
import profile.Gender

class GenderUpdateTask(
        private val owner: GenderUpdater,
        private val gender: Gender
) : mc.a_2 {
    /**
     * Reads the realm manager from owner, so the write goes through GenderUpdater's repository.
     */
    override fun run() {
        with(owner.myPersonRepository.realmManager) {
            this.execute(ProfileRealmFunction(gender, 0))
        }
    }
}
