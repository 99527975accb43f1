/*
 * Holds the live Realm handle as a property; the person repository is only a constructor argument.
 */
package app.search

import app.db.PersonRepository
import app.realm.LiveRealm

class PersonSearchDependencies(
        val realmManager: LiveRealm,
        personDao: PersonRepository
)
