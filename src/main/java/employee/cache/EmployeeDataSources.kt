/*
 * Groups the live Realm manager and person repository so they can be passed together.
 */
package employee.cache

import app.db.PersonRepository
import app.realm.LiveRealm

class EmployeeDataSources(
    val realmManager: LiveRealm,
    val personDao: PersonRepository
)
