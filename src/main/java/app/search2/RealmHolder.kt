/*
 * Keeps only the live Realm manager as a property; the other constructor arguments are not stored.
 */
package app.search2

import android.content.Context

import app.db.FullTextSearch
import app.db.PersonRepository

import app.realm.LiveRealm

class RealmHolder(
    context: Context,
    internal val realmManager: LiveRealm,
    personFTS: FullTextSearch,
    personDao: PersonRepository,
)
