/*
 * Holds one LiveRealm in a public property and adds no behavior.
 */
package person.profile

import app.realm.LiveRealm

class RealmManagerHolder(val realmManager: LiveRealm)
