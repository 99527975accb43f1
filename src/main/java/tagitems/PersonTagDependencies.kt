/*
 * Groups the context, the repositories and the self check that tag stores need, so they can be
 * passed around as one object.
 */
package tagitems

import android.content.Context
import app.db.LabelDao
import app.db.LabellingDao
import app.db.PersonRepository
import app.person2.SelfPersonChecker

class PersonTagDependencies(
    val context: Context,
    val personDao: PersonRepository,
    val labelDao: LabelDao,
    val labellingDao: LabellingDao,
    myPersonIdChecker: SelfPersonChecker,
) {
    /**
     * The constructor argument is re-exposed under the name personIdChecker.
     */
    val personIdChecker: SelfPersonChecker = myPersonIdChecker
}
